#!/usr/bin/env python3
"""Unpacks the Android libraries (AARs) that Maven downloaded for the build.

usage: unpack_aars.py <aar dir> <classes out dir> <res out dir>

Each AAR's classes.jar and libs/*.jar go into the classes dir; each AAR's res/ goes into
<res out dir>/<aar name>/res, and <res out dir>/packages.txt lists "<aar name> <package>" for
aapt, which makes one R class for every library package.
"""
import io
import os
import re
import shutil
import sys
import zipfile


def unpack_jar(data, out):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.upper().startswith('META-INF/MANIFEST'):
                continue
            jar.extract(entry, out)


def old_aapt_ids(path):
    """aapt (not aapt2) reads an id resource only as <item type="id" .../>. Its framework (API 29)
    has no android:lStar (API 31), which androidx.core's ColorStateListItem names: that entry
    becomes an attribute of the library's own under the same R field name."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    fixed = re.sub(r'<id name=', '<item type="id" name=', text)
    fixed = fixed.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    if fixed != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(fixed)


def main(aar_dir, classes_out, res_out):
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    os.makedirs(classes_out, exist_ok=True)
    packages = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            has_res = False
            for entry in aar.infolist():
                if entry.filename == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry.filename):
                    unpack_jar(aar.read(entry), classes_out)
                elif entry.filename.startswith('res/') and not entry.is_dir():
                    path = aar.extract(entry, os.path.join(res_out, base))
                    if '/values' in entry.filename:
                        old_aapt_ids(path)
                    has_res = True
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)
            packages.append((base if has_res else '-', package))
    with open(os.path.join(res_out, 'packages.txt'), 'w') as f:
        for base, package in packages:
            f.write(f'{base} {package}\n')


if __name__ == '__main__':
    main(*sys.argv[1:4])
