#!/usr/bin/env bash
# Unpacks the AARs and the apklib that maven-dependency-plugin copied to target/aars,
# puts their classes into target/classes, runs aapt over the app's and the libraries' resources
# (writing com.fenmevio.R and each library's R) and tells Robolectric where the resources are.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(pwd)
aars="$target/aars"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$aars"/*.aar "$aars"/*.apklib; do
  name=$(basename "${aar%.*}")
  dir="$aars/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

test_dir="$aars/test/classes"
if [ ! -d "$test_dir" ]; then
  mkdir -p "$test_dir" && unzip -qo "$aars/test/monitor.aar" classes.jar -d "$aars/test"
  unzip -qo "$aars/test/classes.jar" -d "$test_dir" -x 'META-INF/*'
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.fenmevio
EOF
