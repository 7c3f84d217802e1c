#!/usr/bin/env python3
"""Prepares the app's Android parts before it is compiled.

usage: prepare_app.py <project root> <libs' aar-res dir> <app target dir>

- aapt compiles src/main/res with every library's res into one resource apk and makes R.java for
  the app, its sub-app packages and every library package. Debian's aapt (not aapt2) knows no
  navigation resources: the graphs are compiled as xml resources (@navigation/ references become
  @xml/ in a copy of the res folder) and R gets a `navigation` class that names them;
- gcc builds the native stand-in (stubs/native) into <target>/native;
- Robolectric is told where the manifest, the resource apk and the assets are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys

APP_PACKAGE = 'com.selvavo.pikapika'
# packages of this project that import their own R
SUB_PACKAGES = ['com.selvavo.pikabrowser', 'com.selvavo.pikaplay', 'com.selvavo.pikaread',
                'com.selvavo.pikatv', 'com.lordano.adblockwebview']
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'


def run(cmd):
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(f'failed: {" ".join(cmd[:3])} ...')


def aapt(root, aar_res, target):
    manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
    assets = os.path.join(root, 'src/main/assets')
    r_dir = os.path.join(target, 'generated-sources/r')
    apk = os.path.join(target, 'resources.ap_')
    os.makedirs(r_dir, exist_ok=True)
    packages = list(SUB_PACKAGES)
    res_dirs = [app_res_copy(os.path.join(root, 'src/main/res'), os.path.join(target, 'app-res'))]
    with open(os.path.join(aar_res, 'packages.txt')) as f:
        for line in f:
            name, package = line.split()
            if name != '-':
                res_dirs.append(os.path.join(aar_res, name, 'res'))
                packages.append(package)
    cmd = ['aapt', 'package', '-f', '-m', '-J', r_dir, '-M', manifest, '--auto-add-overlay',
           '--extra-packages', ':'.join(packages), '-I', FRAMEWORK_RES, '-F', apk]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run(cmd)
    add_navigation_class(r_dir, [APP_PACKAGE] + packages, os.path.join(root, 'src/main/res/navigation'))
    return manifest, apk, assets


def app_res_copy(res, copy):
    """The app's res for aapt: navigation graphs moved to xml/, @navigation/ read as @xml/."""
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy)
    nav = os.path.join(copy, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(copy, 'xml'), exist_ok=True)
        for name in os.listdir(nav):
            shutil.move(os.path.join(nav, name), os.path.join(copy, 'xml', name))
        os.rmdir(nav)
    for path in glob.glob(os.path.join(copy, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if '@navigation/' in text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text.replace('@navigation/', '@xml/'))
    return copy


def add_navigation_class(r_dir, packages, nav_dir):
    """R.navigation.<graph>: the ids of the graphs that aapt compiled as xml resources."""
    graphs = [os.path.splitext(n)[0] for n in os.listdir(nav_dir)] if os.path.isdir(nav_dir) else []
    for package in packages:
        path = os.path.join(r_dir, *package.split('.'), 'R.java')
        if not graphs or not os.path.exists(path):
            continue
        with open(path, encoding='utf-8') as f:
            text = f.read()
        xml_ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', text.split('public static final class xml')[1].split('}')[0]))
        fields = ''.join(f'        public static final int {g}={xml_ids[g]};\n' for g in graphs)
        text = text.rstrip().rstrip('}') + f'    public static final class navigation {{\n{fields}    }}\n}}\n'
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def native(root, target):
    out = os.path.join(target, 'native')
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(
        os.path.realpath(subprocess.check_output(['which', 'javac']).decode().strip())))
    for source in glob.glob(os.path.join(root, 'stubs/native/*.c')):
        name = os.path.splitext(os.path.basename(source))[0]
        run(['gcc', '-shared', '-fPIC', '-O2', '-I', os.path.join(java_home, 'include'),
             '-I', os.path.join(java_home, 'include/linux'), source,
             '-o', os.path.join(out, f'lib{name}.so')])


def robolectric_config(target, manifest, apk, assets):
    config_dir = os.path.join(target, 'test-config/com/android/tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_merged_assets={assets}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


def main(root, aar_res, target):
    root, target = os.path.abspath(root), os.path.abspath(target)
    manifest, apk, assets = aapt(root, aar_res, target)
    native(root, target)
    robolectric_config(target, manifest, apk, assets)


if __name__ == '__main__':
    main(*sys.argv[1:4])
