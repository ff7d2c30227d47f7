#!/usr/bin/env bash
# Takes the AARs that maven-dependency-plugin copied into target/aars apart:
# their classes.jar go into target/aar-classes, their res/ (rewritten for Debian's aapt v1)
# into target/aar-res; then aapt makes R.java for every R package and target/resources.ap_.
set -euo pipefail
base="$1"; target="$2"; framework="$3"; android_all="$4"; jetifier_cp="$5"
aars="$target/aars"; classes="$target/aar-classes"; resdir="$target/aar-res"; gen="$target/generated-sources/r"
stamp="$target/aars.stamp"

if [ ! -f "$stamp" ] || [ "$0" -nt "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$classes" "$resdir"; mkdir -p "$classes" "$resdir"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    work="$target/aar-x/$name"; rm -rf "$work"; mkdir -p "$work"
    case "$name" in material-calendarview-*)
      # built on the old support library (android.support.v4.view.ViewPager): rewritten to AndroidX
      # first, as Android's build does for such libraries (jetifier)
      java -cp "$jetifier_cp" "$base/build/Jetify.java" "$aar" "$work.jetified.aar" 2>/dev/null
      aar="$work.jetified.aar" ;;
    esac
    unzip -q -o "$aar" -d "$work"
    [ -f "$work/classes.jar" ] && unzip -q -o "$work/classes.jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    # Kotlin libraries' top-level functions (viewModels, bundleOf, lifecycleScope ...) are found
    # through their META-INF/*.kotlin_module files; androidx.test's monitor (Robolectric's, for the
    # tests) is built with Kotlin 1.9, whose module file kotlinc 1.7 refuses
    case "$name" in monitor-*) ;; *)
      [ -f "$work/classes.jar" ] && unzip -q -o "$work/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" >/dev/null 2>&1 || true ;;
    esac
    for lib in "$work"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true; done
    if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
      mkdir -p "$resdir/$name"; cp -r "$work/res" "$resdir/$name/res"
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)
      echo "$pkg" > "$resdir/$name/package"
      # aapt v1 knows neither <id name=.../> nor format= on android: attrs in declare-styleable,
      # and wants an id declared (@+id) before a layout refers to it
      find "$resdir/$name/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g; s#(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"#$1#g'
      find "$resdir/$name/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
  done
  touch "$stamp"
fi

# R packages of the app itself, beside com.taltevo.android (the manifest's)
pkgs="com.taltevo.android.sdk.message:com.taltevo.android.sdk.pay:com.taltevo.android.sdk.utils:com.taltevo.android.sdk.widget:com.taltevo.android.vendor.module.aclink:com.taltevo.android.guide:com.taltevo.android.router"
sargs=(-S "$base/src/main/res")
for d in "$resdir"/*/; do
  sargs+=(-S "$d/res")
  p=$(cat "$d/package"); [ -n "$p" ] && pkgs="$pkgs:$p"
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
# the app's assets go into the same package, where Robolectric reads them
aargs=(); [ -d "$base/src/main/assets" ] && aargs=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${sargs[@]}" "${aargs[@]}" \
  --extra-packages "$pkgs" -J "$gen" -F "$target/resources.ap_"
# the merged manifest that Robolectric reads
cp "$base/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml"
