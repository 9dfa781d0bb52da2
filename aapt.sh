#!/usr/bin/env bash
# Run by Maven in generate-sources: the sources that build, the AARs' classes, R and the resources apk.
set -euo pipefail
T=target
rm -rf $T/active-src $T/generated-sources/r
mkdir -p $T/active-src $T/generated-sources/r $T/classes
tar -C src/main/java -X build-excludes.txt -cf - . | tar -C $T/active-src -xf -
[ -d stubs/java ] && cp -r stubs/java/. $T/active-src/
res=(-S src/main/res -S stubs/res)
pkgs=com.valvavia.sly.android.sdk:com.just.agentweb:com.lihang:com.allenliu.versionchecklib
for aar in $T/aars/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    # aapt 10 reads neither <id name=".."/> in values nor a format on an android: attribute.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#; s#(<attr[^>]*)format="[^"]*"([^>]*name="android:)#\1\2#' {} + 2>/dev/null || true
    # ... nor an @id/ that a layout names before it is declared.
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$pkgs" -F $T/resources.ap_
