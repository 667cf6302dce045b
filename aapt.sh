# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put
# every AAR (compile and test scope) into target/aar. Unpacks each AAR, extracts its
# classes.jar (+ libs/*.jar) into target/classes, then runs aapt v1 over app + AAR res:
# R.java for the app and for every AAR package, and a binary resource apk for Robolectric.
set -e
T=$PWD/target S= P=
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; (cd $d && jar xf $a)
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || (cd $T/classes && jar xf $j); done
  [ ! -d $d/res ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_
echo "android_resource_apk=$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
