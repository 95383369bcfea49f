#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, makes R (and the R2 copies) with Debian's aapt,
# and lays out in $B/src the sources that are compiled: src/main/java less build/excluded-sources.txt, stubs/*/java and R.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
B=${1:-$root/target}
mkdir -p "$B/aars" "$B/classes" "$B/generated/r"

# 1. AARs: classes.jar and libs/*.jar into the class output, res/ for aapt
pkgs=()
for aar in "$B"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$B/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$B/classes"
    done
  fi
  rm -rf "$B/classes/META-INF"
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$dir/res" ] && [ -n "$p" ] && pkgs+=("$p")
done

# 2. R for the app and every R package that the code imports, with final ids
app_pkgs=cn.torroria.wallet:com.torroria.publish:com.mirorix.sxsdk:com.torroria.common:com.torroria.modulecollectioncharges:com.pelvotia.base:com.torroria.usercenter:com.torroria.insurance:com.torroria.citypicker:cn.torroria.mall.library:com.lorsalix.capa:com.aliyun.fbz:com.bigkoo.pickerview:com.amap.api.navi:com.fingdo.statelayout:com.qmuiteam.qmui:com.torroria.refresh
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
res_args=()
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
[ -d "$root/src/main/res" ] && res_args+=(-S "$root/src/main/res")
for s in "$root"/stubs/*/res; do [ -d "$s" ] && res_args+=(-S "$s"); done
for d in "$B"/aars/*/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
rm -rf "$B/generated/r" && mkdir -p "$B/generated/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$app_pkgs:$extra" -J "$B/generated/r" -F "$B/resources.ap_"
# ButterKnife's R2: the same ids under the name R2
for p in com.torroria.publish cn.torroria.wallet com.torroria.modulecollectioncharges com.torroria.insurance; do
  d="$B/generated/r/${p//.//}"
  sed 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done
# the checked-in manifest class stays
rm -f "$B/generated/r/com/torroria/android/ylgj/Manifest.java"

# 3. the sources that are compiled
rm -rf "$B/src" && mkdir -p "$B/src"
cat "$root/build/excluded-sources.txt" ${EXTRA_EXCLUDES:-} | sed -e '/^#/d' -e '/^$/d' -e 's|^|/|' > "$B/excluded.rsync"
rsync -a --exclude-from="$B/excluded.rsync" "$root/src/main/java/" "$B/src/"
for s in "$root"/stubs/*/java; do [ -d "$s" ] && rsync -a "$s/" "$B/src/"; done
rsync -a "$B/generated/r/" "$B/src/"
# the merged manifest and resources that Robolectric reads
cp "$root/src/main/AndroidManifest.xml" "$B/AndroidManifest.xml"
