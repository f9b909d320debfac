#!/bin/bash
# Build step (run by the pom at generate-sources): unpacks the AAR dependencies, jetifies the
# support-library ones, puts their classes on the classpath, and runs Debian's aapt over the app's
# and the libraries' resources to make every R class and the resource apk that Robolectric loads.
set -e
BUILD="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR="$BUILD/aar"
mkdir -p "$AAR" "$BUILD/classes" "$BUILD/test-aar-classes" "$BUILD/generated-sources/r" "$BUILD/test-classes/com/android/tools"

# Support-library AARs that need jetifying.
JETIFY="refresh-layout-kernel refresh-footer-ball refresh-footer-classics refresh-drawable-paint vlayout library-1.2.0"

for f in "$BUILD"/aars/all/*.aar; do
    name=$(basename "$f" .aar)
    dir="$AAR/$name"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    src="$f"
    for j in $JETIFY; do
        case "$name" in "$j"*)
            src="$BUILD/aars/$name-jetified.aar"
            java -cp "$(cat "$BUILD/jetifier.cp")" "$ROOT/build/Jetify.java" "$f" "$src" >/dev/null 2>&1
        esac
    done
    (cd "$dir" && unzip -q -o "$src")
    target="$BUILD/test-aar-classes"
    [ -f "$BUILD/aars/main/$name.aar" ] && target="$BUILD/classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target" && unzip -q -o "$jar" -x 'META-INF/*')
    done
    if [ -d "$dir/res" ]; then
        # aapt 10 reads no <id name="x"/> tags (newer syntax).
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
done

RES_ARGS=(-S "$ROOT/src/main/res")
[ -d "$ROOT/src/main/assets" ] && RES_ARGS+=(-A "$ROOT/src/main/assets")
# As in an apk, assets/ also stands at the root of the class path (CityDataDialog reads it so)
[ -d "$ROOT/src/main/assets" ] && cp -r "$ROOT/src/main/assets" "$BUILD/classes/"
PACKAGES=""
for dir in "$AAR"/*; do
    [ -f "$BUILD/aars/main/$(basename "$dir").aar" ] || continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
done

rm -rf "$BUILD/generated-sources/r"; mkdir -p "$BUILD/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$BUILD/generated-sources/r" --extra-packages "${PACKAGES#:}" \
    -F "$BUILD/resources.ap_"

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=com.cn.obbedex
PROPS
