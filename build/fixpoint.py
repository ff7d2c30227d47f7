#!/usr/bin/env python3
"""Recomputes build/source-excludes.txt: compiles every file of src/main/java (Kotlin with
kotlinc 1.7 as build/kotlinc.sh does, then Java with javac), leaves out the files with
errors and repeats until the rest compiles. Run `mvn -q compile` once first (for the unpacked AARs
and the kotlinc class path). Usage: python3 build/fixpoint.py
"""
import glob, os, re, shutil, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
keep_out = ['com/baidu/']          # decompiled SDK internals: never compiled (README)
work = 'target/fixpoint'
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)
subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-DincludeScope=compile',
                '-Dmdep.outputFile=' + work + '/cp.txt'], check=True)
cp = open(work + '/cp.txt').read().strip()
# R.java from the resources as they stand now
subprocess.run(['bash', 'build/aars.sh', root, root + '/target', '/usr/share/android-framework-res/framework-res.apk', ''], check=True)
kcp = ':'.join(['target/android-all-kt.jar', 'target/aar-classes'] + [p for p in cp.split(':') if 'android-all-' not in p])
jcp = cp + ':target/aar-classes'
plugincp = open('target/kotlinc.cp').read().strip()
plugin = [p for p in plugincp.split(':') if 'kotlin-android-extensions-' in p and 'runtime' not in p][0]
gen = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
stubs = glob.glob('stubs/**/*.java', recursive=True)
allf = sorted(f for f in glob.glob('src/main/java/**/*.*', recursive=True)
              if f.endswith(('.java', '.kt')) and not any(f[14:].startswith(k) for k in keep_out))
excluded = set()


def kotlinc(kts, javas):
    shutil.rmtree(work + '/kout', ignore_errors=True)
    if not kts:
        os.makedirs(work + '/kout')
        return set()
    args = ['java', '-Xmx4g', '-cp', plugincp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
            '-jvm-target', '11', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-Xplugin=' + plugin, '-P',
            'plugin:org.jetbrains.kotlin.android:package=com.taltevo.android,plugin:org.jetbrains.kotlin.android:variant=main;'
            + root + '/src/main/res,plugin:org.jetbrains.kotlin.android:features=views,'
            'plugin:org.jetbrains.kotlin.android:defaultCacheImplementation=hashMap,plugin:org.jetbrains.kotlin.android:experimental=true',
            '-cp', kcp, '-d', work + '/kout'] + kts + javas + gen + stubs
    open(work + '/kargs.txt', 'w').write('\n'.join(args[1:]))
    r = subprocess.run(['java', '@' + work + '/kargs.txt'], capture_output=True, text=True)
    bad = set(os.path.relpath(p, root) for p in re.findall(r'^(?:e: (?:file://)?)?(/?[^:\s]+\.kt):(?: \(|\d)', r.stderr, re.M))
    if r.returncode != 0 and not bad:
        sys.exit('kotlinc failed:\n' + r.stderr[-3000:])
    return bad


def javac(javas):
    shutil.rmtree(work + '/jout', ignore_errors=True)
    os.makedirs(work + '/jout')
    open(work + '/srcs.txt', 'w').write('\n'.join(javas + gen + stubs))
    r = subprocess.run(['javac', '-J-Xmx6g', '-d', work + '/jout', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-cp', jcp + ':' + work + '/kout',
                        '@' + work + '/srcs.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^(src/main/java/[^:]+\.java):\d+: error', r.stderr, re.M))
    other = [l for l in r.stderr.splitlines() if ': error' in l and not l.startswith('src/main/java/')]
    if other:
        sys.exit('errors outside src/main/java:\n' + '\n'.join(other[:20]))
    return bad


while True:
    kts = [f for f in allf if f.endswith('.kt') and f not in excluded]
    javas = [f for f in allf if f.endswith('.java') and f not in excluded]
    bad = kotlinc(kts, javas)
    print('kotlinc: %d files, %d with errors' % (len(kts), len(bad)), flush=True)
    if bad:
        excluded |= bad
        continue
    bad = javac(javas)
    print('javac: %d files, %d with errors' % (len(javas), len(bad)), flush=True)
    if not bad:
        break
    excluded |= bad

# write the list, a folder whose files are all left out as one pattern
os.chdir('src/main/java')
allrel = [f[14:] for f in allf]
exrel = set(f[14:] for f in excluded)
out = [k + '**' for k in keep_out]


def walk(d):
    fs = [f for f in allrel if f.startswith(d + '/')]
    if not fs:
        return
    if all(f in exrel for f in fs):
        out.append(d + '/**')
        return
    for name in sorted(os.listdir(d)):
        p = d + '/' + name
        if os.path.isdir(p):
            walk(p)
        elif p in exrel:
            out.append(p)


for top in sorted(os.listdir('.')):
    if os.path.isdir(top):
        walk(top)
open(os.path.join(root, 'build/source-excludes.txt'), 'w').write('\n'.join(out) + '\n')
print('compiling: %d of %d files; %d lines in build/source-excludes.txt' % (len(allf) - len(excluded), len(allf), len(out)))
