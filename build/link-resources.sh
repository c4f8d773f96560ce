#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where javac and the tests
# see them, and links their resources with the app's through Debian's aapt (v1), which writes R for
# the app and for each library. Run by Maven in generate-sources, from the project folder.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1) $dir/R.txt")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=""/>, nor format on android: attributes in declare-styleable,
    # nor @id/ references to ids that no file declares first.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
# Each library's R holds its own symbols (its R.txt) with the ids that the link gave them.
for pkg_txt in "${packages[@]}"; do
  pkg=${pkg_txt%% *}; txt=${pkg_txt#* }
  out="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" 'NR == FNR { linked[$2 " " $3] = $0; next }
    ($2 " " $3) in linked {
      split(linked[$2 " " $3], f, " "); cls = f[2]
      if (!(cls in seen)) { seen[cls] = 1; order[++n] = cls }
      v = linked[$2 " " $3]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      body[cls] = body[cls] "    public static final " f[1] " " f[3] " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}" }' "$T/R.txt" "$txt" > "$out/R.java"
done
# Robolectric finds the app's manifest, linked resources and package here.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.welmero.ifotech.All_village_map
EOF
