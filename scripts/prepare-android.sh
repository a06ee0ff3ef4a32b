#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the Android libraries (AARs and the
# viewpagerindicator apklib) that copy-dependencies left in <android dir>/libs and test-libs, puts
# their classes on the class path (target/classes; the test AARs' in <android dir>/test-classes), makes R for the app and
# every library with aapt, packs the resource apk and writes Robolectric's test_config.properties.
set -euo pipefail
out="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
classes="$root/target/classes"
test_classes="$out/test-classes"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/unpacked" "$out/r" "$out/apklib-src" "$out/test-config"
mkdir -p "$out/unpacked" "$out/r" "$out/apklib-src" "$out/test-config/com/android/tools" "$classes" "$test_classes"

unpack_classes() { # $1 unpacked library, $2 class folder
    for jar in "$1/classes.jar" "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

res_args=(-S "$root/src/main/res")
packages=()
for lib in $(ls "$out/libs" | sort); do
    dir="$out/unpacked/${lib%.*}"
    unzip -qo "$out/libs/$lib" -d "$dir"
    case "$lib" in
        *.apklib)
            # Only the indicator the app uses: the rest of the apklib does not compile on API 35.
            mkdir -p "$out/apklib-src/com/viewpagerindicator"
            cp "$dir/src/com/viewpagerindicator/CirclePageIndicator.java" \
               "$dir/src/com/viewpagerindicator/PageIndicator.java" "$out/apklib-src/com/viewpagerindicator/";;
        *) unpack_classes "$dir" "$classes";;
    esac
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

for lib in $(ls "$out/test-libs" 2>/dev/null); do
    dir="$out/unpacked/test-${lib%.*}"
    unzip -qo "$out/test-libs/$lib" -d "$dir"
    unpack_classes "$dir" "$test_classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$root/src/main/assets" -I "$framework" -J "$out/r" --extra-packages "$extra" \
    -F "$out/resources.ap_"

cat > "$out/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.fentalio.tumblrdownload
EOF
