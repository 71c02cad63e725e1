#!/usr/bin/env bash
# Build steps an Android build tool would do, run by the pom in generate-sources:
# the AARs' classes onto the class paths, R and the resource APK from aapt, and the
# native library "test" from gcc.
# Arguments: <target dir> <java home> <server 1 base URL> <server 2 base URL>
set -euo pipefail
target=$1 java_home=$2 server1=$3 server2=$4
cd "$(dirname "$0")/.."

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/native"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

gcc -shared -fPIC -O2 -Wall \
    -I"$java_home/include" -I"$java_home/include/linux" \
    -DSERVER_1_URL="\"$server1\"" -DSERVER_2_URL="\"$server2\"" \
    -o "$target/native/libtest.so" src/main/cpp/test.c
