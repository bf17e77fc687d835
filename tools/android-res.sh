#!/usr/bin/env bash
# Android step of the Maven build (no Gradle, no Android SDK), run by maven-antrun-plugin
# in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
# Arguments: project folder, build folder, the files of src/main/java left out of the build.
#  0. links src/main/java into target/src-main, leaving out the excluded files;
#  1. unpacks every AAR; its classes.jar (and libs/*.jar) go to target/classes
#     (test-only AARs to target/test-classes), because Maven puts no AAR on a class path;
#     play-services-location's LocationServices is left out for its stand-in in stubs/android;
#  2. filters the libraries' res/ so that Debian's aapt (v1, API 29 framework) can link them;
#  3. links app + library resources into target/app-res.ap_ with aapt;
#  4. writes R.java for the app (all symbols) and for every library that has an R.txt
#     (its own symbols, values from the merged table) to target/generated-sources/r;
#  5. writes com/android/tools/test_config.properties for Robolectric's binary resources.
# Needs: apt-get install aapt android-framework-res (plus unzip, awk, sed).
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=${2:-$B/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-res.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
X=$T/aar-x; GEN=$T/generated-sources/r; A=$T/aapt
rm -rf "$X" "$GEN" "$A" "$T/src-main"; mkdir -p "$X" "$GEN" "$A/ids/values" "$T/classes" "$T/test-classes"

# 0. sources: symbolic links to src/main/java without the excluded files
cp -rs "$B/src/main/java" "$T/src-main"
for f in ${3:-}; do rm -f "$T/src-main/$f"; done

# 1. unpack AARs, classes onto the class path
shopt -s nullglob
for f in "$T"/aar/main/*.aar; do
  n=$(basename "$f" .aar); unzip -q -o "$f" -d "$X/$n"
  for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" || [ $? -eq 1 ]; }  # 1 = a warning: sdp's classes.jar is empty
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# the stand-in in stubs/android takes the place of play-services-location's own LocationServices
rm -f "$T/classes/com/google/android/gms/location/LocationServices.class"
for f in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$f")" ] && continue
  unzip -p "$f" classes.jar > "$A/test.jar" && unzip -q -o "$A/test.jar" -d "$T/test-classes"
done
rm -f "$T/test-classes/META-INF/MANIFEST.MF"

# 2. filters for aapt v1 / API 29 on the unpacked copies (never on src/main/res):
#    <id name=x/> (aapt2 syntax) -> <item type="id">; format="..." on android: attrs in a
#    declare-styleable ("already defined"); android:lStar (API 31) -> a library attr of the same
#    R field name ColorStateListItem_android_lStar, which androidx.core's code reads.
#    aapt v1 has no "navigation" resource type: the app's res is linked from a copy in which
#    res/navigation/*.xml become res/xml/*.xml and @navigation/ refs become @xml/ (R.navigation
#    is written as an alias of those R.xml ids in step 4).
RES=(); mkdir -p "$A/sym" "$A/app-res"; NAV=()
if [ -d "$B/src/main/res" ]; then
  cp -r "$B/src/main/res/." "$A/app-res/"
  if [ -d "$A/app-res/navigation" ]; then
    mkdir -p "$A/app-res/xml"
    for f in "$A/app-res/navigation"/*.xml; do NAV+=("$(basename "$f" .xml)"); mv "$f" "$A/app-res/xml/"; done
    rmdir "$A/app-res/navigation"
    grep -rlZ '@navigation/' "$A/app-res" | xargs -0r sed -i 's#@navigation/#@xml/#g'
  fi
  RES+=("$A/app-res")
fi
for d in "$X"/*/; do
  [ -d "$d/res" ] && RES+=("${d}res")
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$A/sym/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
#    aapt v1 rejects @id/x used before its @+id/x in the same file: declare every id up front.
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "${RES[@]}" | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$A/ids/values/ids.xml"

# 3. link (first -S wins on a clash: the app's res comes first)
S=(); for r in "${RES[@]}"; do S+=(-S "$r"); done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${S[@]}" -S "$A/ids" "${ASSETS[@]}" \
  -F "$T/app-res.ap_" -J "$A" --output-text-symbols "$A"   # R.txt is written only together with -J
find "$A" -name R.java -delete                              # aapt's R.java (javadoc-heavy) is not used

# 4. R classes from R.txt ("int[] styleable X { ... }" / "int type name 0x7f...")
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
genr() { # $1 package, $2 R.txt of the symbols wanted ("" = all)
  local out="$GEN/${1//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" -v all="$([ -z "$2" ] && echo 1 || echo 0)" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; arr[k]=($1=="int[]"); ord[++n]=k; next }
    { want[$2" "$3]=1; if (!(($2" "$3) in val)) miss++ }
    END {
      if (miss) printf("android-res.sh: note: %s: %d names in its R.txt are defined by no linked library (other versions of its dependencies); left out, tools/check-r.sh shows whether any is read\n", pkg, miss) > "/dev/stderr"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"; cur=""
      for (i=1; i<=n; i++) { k=ord[i]; if (!all && !(k in want)) continue
        split(k, p, " ")
        if (p[1]!=cur) { if (cur!="") print "  }"; print "  public static final class " p[1] " {\n    private " p[1] "() {}"; cur=p[1] }
        print "    public static final int" (arr[k] ? "[] " : " ") p[2] " = " val[k] ";" }
      if (cur!="") print "  }"; print "}" }' "$A/R.txt" ${2:-/dev/null} > "$out"
}
genr "$APP" ""
if [ ${#NAV[@]} -gt 0 ]; then   # R.navigation.x = R.xml.x
  { echo "  public static final class navigation {"
    for n in "${NAV[@]}"; do echo "    public static final int $n = xml.$n;"; done
    echo "  }"; echo "}"; } > "$A/nav.java"
  sed -i '$ d' "$GEN/${APP//.//}/R.java" && cat "$A/nav.java" >> "$GEN/${APP//.//}/R.java"
fi
for f in "$A"/sym/*; do p=$(basename "$f"); [ "$p" = "$APP" ] || genr "$p" "$f"; done

# 5. Robolectric (binary resources) reads these three keys in 4.18.1
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.ap_
android_custom_package=$APP
EOF
echo "android-res.sh: $(ls "$T"/aar/main/*.aar | wc -l) AARs, ${#RES[@]} res dirs, $(find "$GEN" -name R.java | wc -l) R classes"
