#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources that compile, puts the AARs' classes on the
# class path, and makes R for the app and every library with Debian's aapt, plus the .ap_ that Robolectric reads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
gen=$target/generated-sources
cd "$root"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get install -y aapt android-framework-res || { apt-get update && apt-get install -y aapt android-framework-res; }
fi

# 1. src/main/java minus the files named in leave-out.txt (blank lines and # comments ignored)
rm -rf "$gen/src" && mkdir -p "$gen" && cp -r src/main/java "$gen/src"
{ grep -vE '^\s*(#|$)' leave-out.txt || true; } | while read -r f; do rm -f "$gen/src/${f#src/main/java/}"; done

# 2. each AAR's classes (and bundled jars) into target/classes; its res rewritten for aapt 1
mkdir -p "$target/classes" "$target/aar-res"
packages=""
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aars/$name
  if [ ! -e "$aar/.unpacked" ]; then
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
    if [ -d "$aar/res" ]; then
      rm -rf "$target/aar-res/$name" && cp -r "$aar/res" "$target/aar-res/$name"
      find "$target/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    touch "$aar/.unpacked"
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  # androidx.cardview.R is a source file of the first commit, with fixed numbers (see res/values/public.xml)
  if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then packages="$packages:$pkg"; fi
done

# the test-only AARs (androidx.test's monitor, which Robolectric brings) go on the test class path
mkdir -p "$target/test-classes"
for file in "$target"/aar-files-test/*.aar; do
  [ -e "$target/aar-files/$(basename "$file")" ] && continue
  unzip -qo -p "$file" classes.jar > "$target/test-only.jar"
  unzip -qo "$target/test-only.jar" -d "$target/test-classes" -x 'META-INF/*.kotlin_module' && rm "$target/test-only.jar"
done

# 3. R for the app's own packages and the libraries', and the resource package for Robolectric
own=com.is.android:com.is.android.nornetor:com.calberio.core:com.calberio.homearoundme:com.calberio.route
own=$own:com.calberio.search:com.calberio.onboarding:com.calberio.webservice.core
own=$own:com.calberio.repository.searchplace:com.calberio.repository.proximity:fr.nornetor.core:com.ncapdevi.fragnav
res_args=(-S src/main/res)
for d in "$target"/aar-res/*/; do res_args+=(-S "$d"); done
rm -rf "$gen/r" && mkdir -p "$gen/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen/r" -M src/main/AndroidManifest.xml "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) --extra-packages "$own$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"

# 4. where Robolectric finds the resources and the manifest
mkdir -p "$target/robolectric-config/com/android/tools"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=nc.smtu.taneo
EOF
