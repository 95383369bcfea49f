package com.mirorix.sxsdk.bean;

import java.util.List;

/**
 * 注册成功后返回的数据
 */

public class SummaryInfo {

    /**
     * The two object sections and two lists are filled independently. Nothing here guarantees any
     * of them is non-null.
     */
    public CompanyInfo companyInfo;
    public MainInfo mainInfo;
    public List<FileInfo> fileList;
    public List<UserInfo> userList;

    /**
     * version is an int, so when unset it reads 0, not null as the String fields do.
     */
    public static class CompanyInfo {
        /** 主键ID */
        public String id;
        /** 客户ID */
        public String customerId;
        /** 公司名称或个人名称 */
        public String companyName;
        /** 法人证件类型 */
        public String certificatesType;
        /** 渠道 */
        public String channel;
        /** 法人证件号码 */
        public String certificatesNumber;
        /** 证件有效期起 */
        public String certificatesBegin;
        /**  证件有效期止 */
        public String certificatesEnd;
        /** 银行卡号 */
        public String bankNumber;
        /** 开户行 */
        public String openBankBranch;
        /** 开户行所在地 */
        public String openBankName;
        /** 开户行所在城市码 */
        public String centerCode;
        /** 机构码 */
        public String mechanismCode;
        /** 邮箱 */
        public String email;
        /** 状态 */
        public String status;
        /** 成员角色说明 */
        public String memberExplain;
        /** 补充说明 */
        public String supExplain;
        /** 删除状态 */
        public String deletestatus;
        /** 创建者 */
        public String createdby;
        /** 创建时间 */
        public String creationtime;
        /** 修改者 */
        public String modifiedby;
        /** 修改时间 */
        public String modificationtime;
        /** 乐观锁 */
        public int version;
        /** 扩展字段  */
        public String extend1;
        /** 扩展字段  */
        public String extend2;
        /** 扩展字段  */
        public String extend3;
        /** 扩展字段  */
        public String extend4;
        /** 扩展字段  */
        public String extend5;
        /** 扩展字段  */
        public String extend6;
        /** 扩展字段  */
        public String extend7;
        /** 扩展字段  */
        public String extend8;
        /** 扩展字段  */
        public String extend9;
        /** 扩展字段  */
        public String extend10;

        /**
         * These two fields follow the extension fields and carry no doc of their own.
         */
        public String bankAccountName;

        public String address;
    }

    /**
     * Status, type and channel are one- or two-letter string codes, compared as strings, not
     * enums. version is an int and defaults to 0.
     */
    public static class MainInfo {
        /** 主键ID */
        public String id;
        /** 会员编号 */
        public String memberNo;
        /** sxf ID */
        public String sxfId;
        /** 平台ID */
        public String platId;
        /** 平台角色 */
        public String platRole;
        /** 平台人工校验 A.是B.否 */
        public String artificialVerify;
        /** 人工校验 A.是B.否 */
        public String ocrCheckFlag;
        /** 通知路径 */
        public String noticePath;
        /** 渠道 H1:海外B2C，H2:海外B2B H3:国内B2C H4:国内B2B */
        public String channel;
        /** 密码 */
        public String password;
        /** 注销渠道  */
        public String lockChannel;
        /** 类型（A:平台B:管家客户） */
        public String type;
        /** 状态（A：启用B：冻结C：锁定D：销户） */
        public String status;
        /** 认证状态（R：实名注册、U：实名认证） */
        public String authStatus;
        /** 步骤 */
        public String step;
        /** 错误信息 */
        public String errorMsg;
        /** 证件类型 */
        public String certificatesType;
        /** 证件号 */
        public String certificatesNumber;
        /** 删除状态 */
        public String deletestatus;
        /** 创建者 */
        public String createdby;
        /** 创建时间 */
        public String creationtime;
        /** 修改者 */
        public String modifiedby;
        /** 修改时间 */
        public String modificationtime;
        /** 版本号 */
        public int version;
        /** 扩展字段  */
        public String extend1;
        /** 扩展字段  */
        public String extend2;
        /** 扩展字段  */
        public String extend3;
        /** 扩展字段  */
        public String extend4;
        /** 扩展字段  */
        public String extend5;
        /** 扩展字段  */
        public String extend6;
        /** 扩展字段  */
        public String extend7;
        /** 扩展字段  */
        public String extend8;
        /** 扩展字段  */
        public String extend9;
        /** 扩展字段  */
        public String extend10;
    }

    /**
     * deletestatus holds "0" or "1" as text, so compare it with equals. An integer check does not
     * apply. status is likewise a string code.
     */
    public static class FileInfo {
        /** 主键ID */
        public String id;
        /** 关联ID */
        public String relateId;
        /** 渠道 */
        public String channel;
        /** 文件类型 */
        public String fileType;
        /** 证件号码 */
        public String certificatesNumber;
        /** 证件有效期起 */
        public String certificatesBegin;
        /** 证件有效期止 */
        public String certificatesEnd;
        /** 实名校验状态 */
        public String status;
        /** 文件路径 */
        public String path;
        /** 补充说明 */
        public String supExplain;
        /** 删除状态（0 为未删除，1 为已删除） */
        public String deletestatus;
        /** 创建者 */
        public String createdby;
        /** 创建时间 */
        public String creationtime;
        /** 修改者 */
        public String modifiedby;
        /** 修改时间 */
        public String modificationtime;
        /** 乐观锁 */
        public int version;
        /** 扩展字段  */
        public String extend1;
        /** 扩展字段  */
        public String extend2;
        /** 扩展字段  */
        public String extend3;
        /** 扩展字段  */
        public String extend4;
        /** 扩展字段  */
        public String extend5;
        /** 扩展字段  */
        public String extend6;
        /** 扩展字段  */
        public String extend7;
        /** 扩展字段  */
        public String extend8;
        /** 扩展字段  */
        public String extend9;
        /** 扩展字段  */
        public String extend10;
    }

    /**
     * This nested UserInfo is separate from com.mirorix.sxsdk.bean.UserInfo. That Parcelable class has
     * no version or extend1 to extend10 fields, so copying from here to there loses them.
     */
    public static class UserInfo {
        /** 主键ID */
        public String id;
        /** 客户ID */
        public String customerId;
        /** 姓名 */
        public String name;
        /** 性别 */
        public String sex;
        /** 民族 */
        public String nation;

        /** 职务 */
        public String office;
        /** 用户类型（A：主管B：操作员） */
        public String type;
        /** 证件类型（A：身份证） */
        public String certificatesType;
        /** 渠道（H1：海外B2C H2：海外B2B H3：国内B2C H4：国内B2B） */
        public String channel;
        /** 证件号码 */
        public String certificatesNumber;
        /** 证件有效期起 */
        public String certificatesBegin;
        /** 证件有效期止 */
        public String certificatesEnd;
        /** 银行卡号 */
        public String bankNo;
        /** 开户行 */
        public String bankName;
        /** 手机 */
        public String phone;
        /** 地址 */
        public String address;
        /** 邮箱 */
        public String email;
        /** 补充说明 */
        public String supExplain;
        /** 从属关系 */
        public String belongsCompany;
        /** 状态（A：启用B：冻结） */
        public String status;

        /** 删除状态 */
        public String deletestatus;
        /** 创建者 */
        public String createdby;
        /** 创建时间 */
        public String creationtime;
        /** 修改者 */
        public String modifiedby;
        /** 修改时间 */
        public String modificationtime;
        /** 乐观锁 */
        public int version;
        /** 扩展字段  */
        public String extend1;
        /** 扩展字段  */
        public String extend2;
        /** 扩展字段  */
        public String extend3;
        /** 扩展字段  */
        public String extend4;
        /** 扩展字段  */
        public String extend5;
        /** 扩展字段  */
        public String extend6;
        /** 扩展字段  */
        public String extend7;
        /** 扩展字段  */
        public String extend8;
        /** 扩展字段  */
        public String extend9;
        /** 扩展字段  */
        public String extend10;
    }
}
