#!/usr/bin/env bash
# Android resources for a Maven build, without the Android SDK or Gradle.
# Called by exec-maven-plugin in generate-sources: android-res.sh <basedir> <build dir>
# Needs: aapt2 + framework-res.apk (apt-get install aapt android-framework-res), unzip, awk.
# Reads target/aars-main.txt / aars-test.txt written by maven-dependency-plugin:build-classpath.
set -euo pipefail
BASE=${1:?basedir}; T=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res: needs aapt2 and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
AARS=$T/aars; FLAT=$T/aapt2; GEN=$T/generated-sources/r; RTXT=$T/aar-rtxt
rm -rf "$AARS" "$FLAT" "$GEN" "$RTXT"
mkdir -p "$AARS/test" "$FLAT" "$GEN" "$RTXT" "$T/classes" "$T/test-classes/com/android/tools"

main=$(tr ':' '\n' < "$T/aars-main.txt" | sed '/^$/d' | sort)
all=$(tr ':' '\n' < "$T/aars-test.txt" | sed '/^$/d' | sort)
testonly=$(comm -13 <(echo "$main") <(echo "$all"))

unpack_classes() { # <unpacked aar> <dest>: classes.jar + libs/*.jar of an AAR
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

# 1. main AARs: classes -> target/classes, res -> compiled overlay, assets, R.txt per package
overlays=(); assets=()
for aar in $main; do
  n=$(basename "$aar" .aar); d=$AARS/$n
  unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
    overlays+=(-R "$FLAT/$n.zip")
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then
    cat "$d/R.txt" >> "$RTXT/$pkg"
  fi
done
# 2. test-only AARs (androidx.test:monitor from Robolectric, androidx.test:core ...): classes only
for aar in $testonly; do
  d=$AARS/test/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/test-classes"
done

# 3. app res + link: resource APK for Robolectric, app R.java, merged R.txt
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets" "${assets[@]}"); fi
# numeric ids that the code writes as literals (@OnClick lists) keep their values
stable=(); if [ -f "$BASE/src/main/stable-ids.txt" ]; then stable=(--stable-ids "$BASE/src/main/stable-ids.txt"); fi
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" "${stable[@]}" \
  --auto-add-overlay "${overlays[@]}" -R "$FLAT/app.zip" "${assets[@]}" \
  --java "$GEN" --output-text-symbols "$T/R.txt"

# 4. one R class per library package, with the symbols of its R.txt and the merged ids
for f in "$RTXT"/*; do
  [ -e "$f" ] || continue
  pkg=$(basename "$f"); out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { m[$2 " " $3] = $0; next }
    { k = $2 " " $3
      if (!(k in m) || (k in seen)) next   # symbols of older transitive versions: dropped, as Gradle does
      seen[k] = 1; t = $2; l = m[k]
      if (!(t in body)) order[++n] = t
      v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); split(l, f, " ")
      body[t] = body[t] "    public static final " f[1] " " f[3] " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/R.txt" "$f" > "$out"
done

# 5. where Robolectric finds the resources (binary resources mode)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
