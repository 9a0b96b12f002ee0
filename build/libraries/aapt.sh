#!/usr/bin/env bash
# Unpacks each AAR that build/libraries copied (classes.jar for javac and the tests, res/ for aapt)
# and compiles the app's resources with theirs in one aapt (v1) call: R.java for the app and every
# library package, and the resource package that Robolectric loads.
# Usage: aapt.sh AAR_DIR TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
aars=$1; target=$2; framework=$3
root=$(cd "$(dirname "$0")/../.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen"
# `app` too: some first-commit files name R as app.R.
res_args=(); packages=androidx.databinding.library:app
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [[ ! -e $dir/.unpacked || $aar -nt $dir/.unpacked ]]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    [[ -f $dir/classes.jar ]] || (cd "$dir" && jar cf classes.jar -C "$dir" AndroidManifest.xml)
    # aapt v1 mends: no format on redefined framework attributes, no <id> tags.
    [[ -d $dir/res ]] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
      -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    touch "$dir/.unpacked"
  fi
  [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [[ -n $package ]] && packages+=":$package"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" --extra-packages "$packages" \
  -I "$framework" -F "$target/resources.ap_"
