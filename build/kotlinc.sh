#!/usr/bin/env bash
# Compiles the .kt files of the filtered source copy with K2JVMCompiler 1.7 and the
# synthetic-views plugin, then puts the AAR classes and Kotlin classes into target/classes
# where javac finds them.
set -euo pipefail
base="$1"; target="$2"; cp="$3"; plugincp="$4"
src="$target/src-filtered"; out="$target/kotlin-classes"; aarcls="$target/aar-classes"
mkdir -p "$target/classes"
echo "$plugincp" > "$target/kotlinc.cp"
# Kotlin 1.7 can't read android-all 15's META-INF/*.kotlin_module: give it a copy without them
android_all=$(echo "$cp" | tr ':' '\n' | grep 'android-all-' | head -1)
kt_android="$target/android-all-kt.jar"
if [ ! -f "$kt_android" ] || [ "$android_all" -nt "$kt_android" ]; then
  cp "$android_all" "$kt_android"
  zip -q -d "$kt_android" 'META-INF/*.kotlin_module' || true
fi
kcp=$(echo "$cp" | tr ':' '\n' | grep -v 'android-all-' | grep -v "$target/classes\$" | paste -sd: -)
kcp="$kt_android:$aarcls:$kcp"
rm -rf "$out"; mkdir -p "$out"
if [ -n "$(find "$src" -name '*.kt' | head -1)" ]; then
  plugin=$(echo "$plugincp" | tr ':' '\n' | grep 'kotlin-android-extensions-' | grep -v runtime | head -1)
  srcs=("$src" "$target/generated-sources/r")
  [ -d "$base/stubs" ] && srcs+=("$base/stubs")
  java -Xmx3g -cp "$plugincp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 11 -nowarn -Xnullability-annotations=@android.annotation:ignore -Xskip-prerelease-check \
    -Xplugin="$plugin" \
    -P "plugin:org.jetbrains.kotlin.android:package=com.taltevo.android,plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res,plugin:org.jetbrains.kotlin.android:features=views,plugin:org.jetbrains.kotlin.android:defaultCacheImplementation=hashMap,plugin:org.jetbrains.kotlin.android:experimental=true" \
    -cp "$kcp" -d "$out" "${srcs[@]}"
fi
cp -r "$aarcls"/. "$target/classes"/
cp -r "$out"/. "$target/classes"/
