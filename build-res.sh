# Run by Maven before compiling: makes R.java and the resource package with Debian's aapt, puts
# the classes of the AARs (support libraries, androidx.test) on the class path, and tells
# Robolectric where the resources are.
set -e
cd target
mkdir -p generated-sources/r classes test-classes/com/android/tools
aapt package -f -m -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
for aar in dependency/*.aar; do
    unzip -qo "$aar" classes.jar -d aar
    unzip -qo aar/classes.jar -d classes
done
main=$(cd ../src/main && pwd)
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.renrelia.BestBarbieDoll
END
