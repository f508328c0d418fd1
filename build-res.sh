#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs in target/aars, their classes into target/classes,
# and compiles their and the app's resources with aapt into target/resources.ap_ and target/r.
set -euo pipefail
cd target
res=() packages=()
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d classes
  if [[ -n $(ls -A "$dir/res" 2>/dev/null) ]]; then
    # Debian's aapt does not take the <id name="…"/> form.
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J r -F resources.ap_
