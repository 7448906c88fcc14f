#!/usr/bin/env bash
# Android resource step of the Maven build (no Gradle here): unpacks the libraries' AARs, puts their
# classes on the class path and runs Debian's aapt once over the app's res and every library's res.
# Writes R.java (app and library packages), the resources .ap_ and Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
manifest=$base/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk

unzip_quiet() { # unzip that accepts "nothing matched" (exit 11)
  unzip -qqo "$@" 2>/dev/null || [ $? -eq 11 ]
}

mkdir -p "$target/aar" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r" "$target/android"
res_args=()
packages=()
for set in main test; do
  classes=$target/classes
  [ $set = test ] && classes=$target/aar-test-classes
  for f in "$target/aar-files/$set"/*; do
    [ -e "$f" ] || continue
    name=$(basename "$f"); name=${name%.*}
    dir=$target/aar/$set/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip_quiet "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      case "$jar" in */android-support-v4.jar) continue ;; esac
      unzip_quiet "$jar" -x 'META-INF/*' -d "$classes"
    done
    [ $set = main ] || continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] || continue
    path=${pkg//./\/}
    uses=0
    if [ -e "$dir/classes.jar" ]; then
      uses=$(unzip -p "$dir/classes.jar" | grep -ac "$path/R\\$" || true)
    fi
    if [ -d "$dir/src" ]; then
      uses=$(grep -rlc "import $pkg.R;\|[^.]R\.styleable\|[^.]R\.attr" "$dir/src" | wc -l || true)
    fi
    [ "$uses" -gt 0 ] && packages+=("$pkg")
  done
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/android/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.britevo.wifi
EOF
