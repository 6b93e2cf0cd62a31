#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks each AAR that Maven copied to target/aar into
# target/classes, links the libraries' and the app's resources with aapt2 into
# target/resources.ap_, and compiles the R classes that the link writes.
set -euo pipefail
t=target
mkdir -p $t/classes $t/gen
links=() packages=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d.zip"; links+=(-R "$d.zip"); fi
  [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $t/gen --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${links[@]}" -R $t/app.zip
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
