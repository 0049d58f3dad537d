#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, generate-sources). $1, $2: the main and test
# coordinates (g:a:v[:aar]) from the pom, fetched without transitives. Unzips the jars and AARs'
# classes into target/classes or target/test-classes; aapt links src/main/res with every AAR's res
# against Debian's framework-res.apk into R.java (compiled here) and target/aapt/resources.ap_, and
# Robolectric's test_config.properties points at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$T/aapt" "$T/generated-sources/r" "$T/aar"
mkdir -p "$T/aapt" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar/x"
x() { unzip -q -o "$1" -d "$2"; }
fetch() {
  { echo "<project><modelVersion>4.0.0</modelVersion><groupId>deps</groupId><artifactId>$1</artifactId><version>1</version><dependencies>"
    for c in $2; do IFS=: read -r g a v t <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; echo "</dependencies></project>"; } > "$T/aar/$1.xml"
  mvn -q -f "$T/aar/$1.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -Dmdep.prependGroupId=true -DoutputDirectory="$T/aar/$1"
}
fetch main "$1"; fetch test "$2"
RES=(); PKGS=()
for scope in main test; do
  out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
  for j in "$T/aar/$scope"/*.jar; do if [ -f "$j" ]; then x "$j" "$out"; fi; done
  for aar in "$T/aar/$scope"/*.aar; do
    d="$T/aar/x/$(basename "$aar" .aar)"
    x "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$out"; fi; done
    if [ -d "$d/res" ]; then
      # aapt (v1) does not know the <id name=".."/> shorthand of newer AARs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
      RES+=(-S "$d/res")
    fi
    [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
# android:lStar (API 31) from build/android-stub, given first; its lookup warnings are filtered
aapt package -f -x -M build/android-stub/AndroidManifest.xml -S build/android-stub/res -F "$T/aapt/android-stub.apk"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$T/aapt/android-stub.apk" -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_" \
  2> >(grep -v -E 'entry index\(1607\) is beyond type entryCount|ResTable_typeSpec entry count inconsistent' >&2)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.alsavex.sunweb
PROPS
find "$T/generated-sources/r" -name R.java > "$T/aapt/r-sources.txt"
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" --release 17 -nowarn -encoding UTF-8 -d "$T/classes" @"$T/aapt/r-sources.txt"
