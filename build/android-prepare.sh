#!/usr/bin/env bash
# Called by pom.xml (antrun, generate-sources): unpacks the AARs onto the class paths, stages the
# resources for Debian's aapt (v1), makes R and the resource package Robolectric loads, compiles the
# libraries' R classes, generates ETModel with protoc and writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"; pkg="$2"; t="$base/target"
fwres=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: one folder each; their classes into target/classes (tests' AARs into target/test-classes)
for kind in main test; do
  out="$t/classes"; [ $kind = test ] && out="$t/test-classes"
  mkdir -p "$out" "$t/aar/$kind"
  for a in "$t/aar/files-$kind"/*.aar; do
    [ -e "$a" ] || continue
    d="$t/aar/$kind/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      if [ $kind = test ]; then unzip -qn "$j" -x 'META-INF/*.kotlin_module' -d "$out"
      else unzip -qn "$j" -d "$out"; fi
    done
  done
done

# 2. aapt2-only syntax in the AARs' res, rewritten for aapt v1
res_args=(); extra=()
for d in "$t"/aar/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")
  [ -d "$d/res" ] || continue
  res_args+=(-S "${d%/}/res")
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
  find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
done

# 3. the app's res, staged: navigation/ becomes xml/, forward @id references become @+id
rm -rf "$t/res-app"; mkdir -p "$t/res-app"
if [ -d "$base/src/main/res" ]; then
  (cd "$base/src/main/res" && for f in $(find . -type f); do
     dir=$(dirname "$f"); dir=${dir/#.\/navigation/.\/xml}
     mkdir -p "$t/res-app/$dir"; cp "$f" "$t/res-app/$dir/"
   done)
  find "$t/res-app" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#@navigation/#@xml/#g' -e 's#="@id/#="@+id/#g'
fi
rm -rf "$t/assets-app"; mkdir -p "$t/assets-app"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets-app/"
for d in "$t"/aar/main/*/assets; do [ -d "$d" ] && cp -rn "$d/." "$t/assets-app/"; done

# 4. aapt: R for the app (and its base package) and every library, and the resource package
rm -rf "$t/generated-sources/r" "$t/r-libs"; mkdir -p "$t/generated-sources/r" "$t/r-libs"
extras=$(printf '%s\n' "$pkg.base" "${extra[@]}" | sort -u | grep -vx "$pkg" | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
  -S "$t/res-app" "${res_args[@]}" --extra-packages "$extras" \
  -J "$t/generated-sources/r" -A "$t/assets-app" -F "$t/resources.ap_"
# R.navigation: the graphs' ids, the same ids aapt gives them as xml
for r in "$t/generated-sources/r/${pkg//.//}/R.java" "$t/generated-sources/r/${pkg//.//}/base/R.java"; do
  perl -0pi -e 's/(    public static final class xml \{)(.*?\n    \})/$1$2\n    public static final class navigation {$2/s' "$r"
done
(cd "$t/generated-sources/r" && find . -name R.java ! -path "./${pkg//.//}/R.java" ! -path "./${pkg//.//}/base/R.java" \
   | while read -r f; do mkdir -p "$t/r-libs/$(dirname "$f")"; mv "$f" "$t/r-libs/$f"; done)
# androidx.cardview.R is the project's own source
rm -f "$t/r-libs/androidx/cardview/R.java"
find "$t/r-libs" -name R.java > "$t/r-libs/files.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-libs/files.txt"

# 5. ETModel from its schema
rm -rf "$t/generated-sources/proto"; mkdir -p "$t/generated-sources/proto"
if [ -d "$base/src/main/proto" ]; then
  protoc -I"$base/src/main/proto" --java_out="$t/generated-sources/proto" "$base"/src/main/proto/*.proto
fi

# 6. where Robolectric finds the manifest and resources
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
P
