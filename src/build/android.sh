#!/usr/bin/env bash
# Puts the Android libraries that Maven copied to target/android-libs on the class path and links
# the resources with aapt. Run by exec-maven-plugin in generate-sources; $1 = project.build.directory.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/../.." && pwd)
unpacked=$target/android-unpacked
rm -rf "$unpacked" "$target/generated-sources/r" "$target/generated-sources/apklib"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/generated-sources/apklib"
res_args=(-S "$base/src/main/res")
packages=com.pritedex.game.pokeselfie:com.pritedex.ads

for lib in "$target"/android-libs/*; do
    dir=$unpacked/$(basename "$lib")
    unzip -qo "$lib" -d "$dir"
    case "$lib" in
        *.aar)
            # The test runner's own AARs (androidx.test) go on the test class path only.
            classes=$target/classes
            case "$(basename "$lib")" in androidx.*) classes=$target/test-classes ;; esac
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] || continue
                rm -rf "$dir/jar" && unzip -qo "$jar" -d "$dir/jar" && rm -rf "$dir/jar/META-INF"
                cp -r "$dir/jar/." "$classes"
            done
            ;;
        *.apklib)
            cp -r "$dir"/src/. "$target/generated-sources/apklib"
            # Its private helper clashes with LinearLayout's protected method of the same name on newer APIs.
            sed -i 's/hasDividerBeforeChildAt(/hasIcsDividerBeforeChildAt(/g' \
                "$target/generated-sources/apklib/com/viewpagerindicator/IcsLinearLayout.java"
            ;;
    esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
