#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <target>/aar (their classes onto the class path) and runs
# Debian's aapt once over the app's resources and the AARs' resources, writing R classes and resources.ap_.
set -euo pipefail
target=$1 extra=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/aar-unpacked"
res_args=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    touch "$dir"
  fi
  # androidx.test comes with Robolectric: test class path only
  case $name in androidx.*) out="$target/test-aar-classes" ;; *) out="$target/classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [[ $name != androidx.* ]]; then
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      extra="$extra:$pkg"
    fi
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
