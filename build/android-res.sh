#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt and puts the AAR classes on the class paths.
# Usage: android-res.sh PROJECT_DIR BUILD_DIR PACKAGE
set -euo pipefail
base=$1; t=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/android" "$t/generated-sources/aapt"
mkdir -p "$t/android/aars" "$t/generated-sources/aapt" "$t/classes" "$t/test-classes"

# aapt v1 does not know some aapt2 syntax: rewrite it in a copy of each res folder.
fix_res() {
  local res=$1
  rm -rf "$res"/*-v3[0-9]* "$res"/*-v[4-9][0-9]*
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g'
  find "$res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' \) -print0 \
    | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

cp -r "$base/src/main/res" "$t/android/app-res"
fix_res "$t/android/app-res"
res_args=(-S "$t/android/app-res")
lib_pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/android/aars/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true; done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      fix_res "$d/res"; res_args+=(-S "$d/res")
    fi
    if [ $scope = main ] && [ -s "$d/R.txt" ]; then
      lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$t/generated-sources/aapt" -F "$t/android/resources.ap_" --custom-package "$pkg"
cp "$base/src/main/AndroidManifest.xml" "$t/android/AndroidManifest.xml"

# Library R classes extend the app's R, whose inner classes lose their final.
rdir=$t/generated-sources/aapt/${pkg//.//}
sed -i 's/public static final class/public static class/' "$rdir/R.java"
kinds=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$rdir/R.java")
for lp in $(printf '%s\n' "${lib_pkgs[@]}" | sort -u); do
  [ "$lp" = "$pkg" ] && continue
  f=$t/generated-sources/aapt/${lp//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $lp;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $pkg.R.$k {}"; done
    echo "}"; } > "$f"
done

# Robolectric reads the compiled resources and manifest from here.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$t/android/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$pkg
EOF
