#!/usr/bin/env bash
# Android resources for a Maven build. Unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, compiles all res/ with Debian's aapt into
# target/resources.ap_ plus R.java for the app and every library, and tells Robolectric where they are.
# Usage: android-res.sh BASEDIR TARGETDIR APP_PACKAGE
set -euo pipefail
shopt -s nullglob
base=$1 target=$2 pkg=$3
ex=$target/aar gen=$target/generated-sources/aapt
rm -rf "$ex" "$gen"
mkdir -p "$ex" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res") pkgs=() assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
for f in "$target"/aars/*.aar; do
  d=$ex/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes*.jar "$d"/libs/*.jar; do   # a KMP root AAR has no classes.jar
    unzip -qo "$j" -d "$target/classes"
  done
  if [ -d "$d/res" ]; then
    # framework-res is API 29: resources qualified for a newer API name attrs it lacks
    rm -rf "$d"/res/*-v3[0-9]*
    # aapt (v1) rejects two forms newer AGP writes into AARs: <id name=".."/> and a format on an android: attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
