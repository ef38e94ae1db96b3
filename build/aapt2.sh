#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (cwd = project basedir).
#  1. unzip every AAR that maven-dependency-plugin copied to target/aar-files/
#  2. put each AAR's classes.jar (+ libs/*.jar) into target/classes (compile + test class path)
#  3. aapt2 compile every AAR's res/ and the app's res/, aapt2 link them against the API-29
#     framework-res.apk into target/app-res.apk (what Robolectric loads), with
#     --stable-ids derived from the committed src/main/java/<app pkg>/R.java, and generate
#     R classes for every library package whose classes use their own R, and for
#     com.pesonal.adsdk, whose sources use com.pesonal.adsdk.R (--extra-packages).
#  4. copy AAR + app assets to target/merged-assets (not audience_network.dex: it cannot run on a
#     JVM and the SDK then reports its failure over the network)
#  5. check that every id of the committed R.java is the id aapt2 gave that resource.
set -euo pipefail

FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=src/main/java/${APP_PKG//.//}/R.java
GEN=$T/generated-sources/r
APK=$T/app-res.apk

for tool in aapt2 unzip; do
  command -v $tool >/dev/null || { echo "aapt2.sh: $tool missing (apt-get install aapt2 (bookworm: aapt) android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "aapt2.sh: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$T/aars" "$T/res-flat" "$GEN" "$T/merged-assets"
mkdir -p "$T/aars" "$T/res-flat" "$GEN" "$T/classes" "$T/merged-assets"

OVERLAYS=()
EXTRA_PKGS=(com.pesonal.adsdk)
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  unzip -q -o "$aar" -d "$dir"
  # classes: AAR classes.jar and libs/*.jar straight into target/classes
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qq -o "$j" -d "$T/classes"
    fi
  done
  # assets of all AARs (then the app's) -> target/merged-assets (Robolectric: android_merged_assets)
  if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$T/merged-assets/"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
    OVERLAYS+=(-R "$T/res-flat/$name.zip")
  fi
  # an R class for the library's package, only if its classes use it
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -qaF "${pkg//.//}/R\$"; then
    EXTRA_PKGS+=("$pkg")
  fi
done
if [ -d src/main/assets ]; then cp -R src/main/assets/. "$T/merged-assets/"; fi
rm -f "$T/merged-assets/audience_network.dex"
aapt2 compile --dir "$APP_RES" -o "$T/res-flat/app.zip"
OVERLAYS+=(-R "$T/res-flat/app.zip")

link() {  # link "$@" extra args
  aapt2 link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay "${OVERLAYS[@]}" "$@"
}

# pass 1: learn the real resource names (R.java mangles '.' to '_', e.g. Theme.RandomVideoChat -> Theme_RandomVideoChat)
link -o "$T/pass1.apk" --emit-ids "$T/pass1-ids.txt"

# committed R.java -> "type name 0xid" (styleable arrays/indexes are not resource ids: skipped)
perl -0777 -ne 'while (/(?:class\s+(\w+))|(?:int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+))/g) {
    if (defined $1) { $c = $1 } elsif ($c ne "styleable") { print "$c $2 $3\n" } }' "$APP_R" > "$T/committed-ids.txt"

# stable ids: map R field name back to the resource's real name via pass-1 names
perl -e '
  my ($pkg, $pass1, $committed) = @ARGV; my %real;
  open P, $pass1 or die; while (<P>) { if (/^[^:]+:(\w+)\/(\S+) = /) { my ($t, $n) = ($1, $2); (my $m = $n) =~ s/[.\-:]/_/g; $real{"$t/$m"} = $n } } close P;
  open C, $committed or die; while (<C>) { my ($t, $n, $id) = split;
    if (exists $real{"$t/$n"}) { print "$pkg:$t/$real{\"$t/$n\"} = $id\n" } else { print STDERR "aapt2.sh: R.$t.$n has no resource (skipped)\n" } }
' "$APP_PKG" "$T/pass1-ids.txt" "$T/committed-ids.txt" > "$T/stable-ids.txt"

# pass 2: the real link
EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")
link -o "$APK" -A "$T/merged-assets" --stable-ids "$T/stable-ids.txt" --emit-ids "$T/final-ids.txt" \
     --java "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$T/R.txt"

# the app's own R is the committed one
rm -f "$GEN/${APP_PKG//.//}/R.java"

# verify: each committed id must equal the id in the linked table
bad=0
while read -r line; do
  grep -qxF "$line" "$T/final-ids.txt" || { echo "aapt2.sh: id mismatch: $line" >&2; bad=1; }
done < "$T/stable-ids.txt"
[ $bad = 0 ] || exit 1
echo "aapt2.sh: $(ls "$T"/aar-files/*.aar | wc -l) AARs, ${#EXTRA_PKGS[@]} library R packages, $(wc -l < "$T/stable-ids.txt") stable ids verified -> $APK"
