#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied, packages the app's and the libraries' resources
with Debian's aapt 1, and writes one R.java per package.

Usage: resources.py TARGET_DIR APP_PACKAGE. The AARs' resources are rewritten where aapt 1 (API 29
framework) cannot read what newer libraries write.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, app_package = sys.argv[1], sys.argv[2]
aar_dir, res_root = os.path.join(target, 'aar'), os.path.join(target, 'aar-res')
classes, r_dir = os.path.join(target, 'classes'), os.path.join(target, 'generated-sources', 'r')
framework = '/usr/share/android-framework-res/framework-res.apk'
skipped = re.compile(r'-v3\d(-|$)')

# A class that stubs/ stands in for is left out of the libraries' classes, so the stand-in is used.
stubbed = tuple(os.path.relpath(path, 'stubs')[:-5] for path in glob.glob('stubs/**/*.java', recursive=True))

shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(os.path.join(target, 'assets'), exist_ok=True)
packages, res_dirs, macros, files = [], [], {}, []
for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    jar.extractall(classes, [e for e in jar.namelist() if not e.startswith('META-INF/')
                                            and not any(e in (s + '.class',) or e.startswith(s + '$') for s in stubbed)])
        manifest = z.read('AndroidManifest.xml').decode()
        entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not entries:
            continue
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        out = os.path.join(res_root, name)
        res_dirs.append(out)
        for entry in entries:
            folder = entry.split('/')[1]
            if skipped.search(folder):
                continue
            path = os.path.join(out, entry[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(z.read(entry))
            if path.endswith('.xml'):
                files.append((folder, path))
                if folder.startswith('values'):
                    text = open(path, encoding='utf-8').read()
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

for folder, path in files:
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
for res in res_dirs:
    command += ['-S', res]
command += ['-I', framework, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(p for p in packages if p != app_package)]
if subprocess.run(command).returncode != 0:
    sys.exit('aapt failed')

# core's bytecode reads the framework attribute's index that aapt 1 cannot know of.
core_r = os.path.join(r_dir, 'androidx', 'core', 'R.java')
text = open(core_r, encoding='utf-8').read()
index = re.search(r'public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text).group(1)
text = text.replace('public static final class styleable {',
                    'public static final class styleable {\n        public static final int ColorStateListItem_android_lStar=%s;' % index, 1)
with open(core_r, 'w', encoding='utf-8') as f:
    f.write(text)
