#!/bin/bash
# Called by pom.xml (generate-sources) from target/: explodes each AAR that Maven copied to
# aar-files/, puts its classes on the class path (target/classes, or target/test-classes for the
# test AARs), and links src/main/res with every AAR's res through aapt (Debian's, v1) into the R
# classes (generated-sources/r) and the resource package Robolectric loads (resources.ap_).
# usage: aars.sh FRAMEWORK_RES_APK R_PACKAGES (the app's own packages beside the manifest's; each
# AAR's package is added)
set -e
framework=$1 packages=$2
root=$(cd .. && pwd) target=$(pwd)
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  case $n in monitor|espresso-idling-resource) d=test-aars out=test-classes ;; *) d=aars out=classes ;; esac
  [ -d "$d/$n" ] && continue
  mkdir -p "$d/$n" "$out"
  (cd "$d/$n" && jar xf "$target/$f")
  for j in "$d/$n"/classes.jar "$d/$n"/libs/*.jar; do
    # keep the Kotlin module files: they list the top-level functions (e.g. viewModelScope)
    [ -f "$j" ] && (cd "$out" && jar xf "$target/$j" && { find META-INF -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true; })
  done
  # aapt v1 knows no <id name=".."/> shorthand in values
  [ -d "$d/$n/res" ] && find "$d/$n/res" -path '*/values*' -name '*.xml' \
    -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  # nor forward references to ids in layouts
  [ -d "$d/$n/res" ] && find "$d/$n/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
done
res=()
for r in aars/*/res; do res+=(-S "$r"); done
for m in aars/*/AndroidManifest.xml; do
  packages+=:$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$packages" \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res[@]}" \
  -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.taldefen.batteryhappy
PROPS
