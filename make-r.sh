#!/bin/bash
# Unpacks the aars into target/classes and makes R and the resource apk with Debian's aapt.
set -e
cd target
rm -rf aar-x r
mkdir -p aar-x r classes test-classes/com/android/tools
res=() packages=com.ilovelibrary.v3.patch1.rnm
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages "$packages"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$PWD/resources.ap_" "$(dirname "$PWD")/src/main/AndroidManifest.xml" rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm \
    > test-classes/com/android/tools/test_config.properties
