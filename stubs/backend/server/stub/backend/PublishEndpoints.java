// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

/**
 * The publish screen's side calls (PublishService): invoice companies, the legal person's details
 * and the reminders of certificates about to expire.
 */
final class PublishEndpoints {
    static final String INVOICE_INFO = "invoiceInfo";
    static final String LEGAL = "legalInfo";
    static final String CERTIFICATES = "certificates";

    private PublishEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // The freight collectors (fbz/collectingFreight/...) are FinanceEndpoints'.

        // POST /fbz/fbzInfo/v1/getFbzInfoByFbzId {name} → the company accounts whose name holds it.
        s.route("fbz/fbzInfo/v1/getFbzInfoByFbzId", call -> {
            String name = nz(call.request().has("name") ? s(call.request(), "name") : call.param("name")).trim();
            JsonArray vo = new JsonArray();
            if (!name.isEmpty()) {
                for (Store.User c : store.users()) {
                    if (c.userType == 0 && c.name != null && c.name.contains(name)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", c.id);
                        o.addProperty("businessName", c.name);
                        vo.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("vo", vo);
            return BackendServer.ok("", d);
        });

        // GET /fbz/fbzInfo/v1/getFbzSignAccountInfoByFbzId?fbzId → the company's invoicing details.
        s.route("fbz/fbzInfo/v1/getFbzSignAccountInfoByFbzId", call -> {
            Store.User c = store.userById(call.param("fbzId"));
            if (c == null) return BackendServer.fail(1, "公司不存在");
            JsonObject info = Freight.byField(store, INVOICE_INFO, "fbzId", c.id);
            JsonObject d = new JsonObject();
            d.addProperty("name", c.name);
            d.addProperty("taxpayerId", info == null ? "" : s(info, "taxpayerId"));
            for (String f : new String[]{"address", "phone", "openingBank", "bankAccount"}) {
                d.addProperty(f, info == null ? "" : nz(s(info, f)));
            }
            return BackendServer.ok("", d);
        });

        // POST /fbz/fbzInfo/v1/updateInvoiceInfo UpdateInvoiceCompanyBody: keeps the company's bank and contact.
        s.route("fbz/fbzInfo/v1/updateInvoiceInfo", call -> {
            JsonObject req = call.request();
            Store.User c = store.userById(s(req, "fbzId"));
            if (c == null) return BackendServer.fail(1, "公司不存在");
            for (String f : new String[]{"openingBank", "bankAccount", "phone", "address"}) {
                if (empty(s(req, f))) return BackendServer.fail(1, "请填写完整的开票信息");
            }
            synchronized (store) {
                JsonObject info = Freight.byField(store, INVOICE_INFO, "fbzId", c.id);
                if (info == null) {
                    info = new JsonObject();
                    info.addProperty("fbzId", c.id);
                    info.addProperty("taxpayerId", "");
                    store.table(INVOICE_INFO).add(info);
                }
                for (String f : new String[]{"openingBank", "bankAccount", "phone", "address"}) {
                    info.addProperty(f, s(req, f).trim());
                }
            }
            return BackendServer.ok("保存成功", null);
        });

        // GET fbz/fbzInfo/v1/updateLegalInfo?userId&legalName&legalIdNo: the company's legal person.
        s.route("fbz/fbzInfo/v1/updateLegalInfo", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String name = nz(call.param("legalName")).trim(), idNo = nz(call.param("legalIdNo")).trim();
            if (name.isEmpty()) return BackendServer.fail(1, "请输入法人姓名");
            if (!idNo.matches("\\d{17}[\\dXx]")) return BackendServer.fail(1, "法人身份证号格式错误");
            synchronized (store) {
                JsonObject legal = Freight.byField(store, LEGAL, "userId", u.id);
                if (legal == null) {
                    legal = new JsonObject();
                    legal.addProperty("userId", u.id);
                    store.table(LEGAL).add(legal);
                }
                legal.addProperty("legalName", name);
                legal.addProperty("legalIdNo", idNo.toUpperCase());
            }
            return BackendServer.ok("保存成功", null);
        });

        // GET fbz/fbzInfo/v1/reminder?fbzId → how near the expiry of the legal person's (org) and the
        // agent's (per) id cards is: 0 far, 1 within 30 days, 3 expired (CertificateValidity).
        s.route("fbz/fbzInfo/v1/reminder", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject cert = Freight.byField(store, CERTIFICATES, "fbzId", u.id);
            JsonObject d = new JsonObject();
            for (String who : new String[]{"org", "per"}) {
                String date = cert == null ? "" : nz(s(cert, who + "Date"));
                d.addProperty(who + "Date", date);
                d.addProperty(who + "Reminder", reminder(date));
            }
            return BackendServer.ok("", d);
        });

        // GET __admin/publish/certificate?fbzId&orgDate&perDate: the id cards' expiry dates (yyyy-MM-dd)
        // the platform read from the shipper's authentication papers.
        s.route("__admin/publish/certificate", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            synchronized (store) {
                JsonObject cert = Freight.byField(store, CERTIFICATES, "fbzId", u.id);
                if (cert == null) {
                    cert = new JsonObject();
                    cert.addProperty("fbzId", u.id);
                    store.table(CERTIFICATES).add(cert);
                }
                cert.addProperty("orgDate", nz(call.param("orgDate")));
                cert.addProperty("perDate", nz(call.param("perDate")));
            }
            return BackendServer.ok("", null);
        });
    }

    /** Whether a company account has given its legal person's details (getBaseInfo's hasLegalInfo). */
    static String hasLegalInfo(Store store, Store.User u) {
        if (u.userType != 0) return "0";
        return Freight.byField(store, LEGAL, "userId", u.id) != null ? "1" : "2";
    }

    static int reminder(String date) {
        if (empty(date)) return 0;
        try {
            LocalDate end = LocalDate.parse(date.trim());
            LocalDate today = LocalDate.now();
            if (end.isBefore(today)) return 3;
            return end.isBefore(today.plusDays(31)) ? 1 : 0;
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
