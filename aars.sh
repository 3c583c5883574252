# Called by Maven (pom.xml) with the path of every aar dependency: unpacks each aar's classes into
# target/classes and makes the app's resources, R classes and target/app.apk with Debian's aapt.
set -e
rm -rf target/aar target/r
mkdir -p target/classes target/r
res=""
pkgs=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk \
    --extra-packages "${pkgs#:}"
