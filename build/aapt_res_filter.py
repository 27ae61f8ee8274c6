#!/usr/bin/env python3
"""Rewrites staged AAPT2-era library resources so that Debian's API-29 aapt (aapt 1) can compile them.

Usage: aapt_res_filter.py <framework-res.apk> <generated res dir> <app res dir> <library res dir>...
The library res dirs are rewritten in place (they are copies); the app res is only read.
  - res dirs qualified -vNN with NN > 29 are dropped;
  - <id name="x"/> becomes <item type="id" name="x"/>; <macro>s are inlined;
  - <dimen>NN%</dimen> becomes a fraction item; android: attrs in a declare-styleable lose their format;
  - android: attrs that the framework lacks are renamed android_X in declare-styleables (defined once, generated)
    and dropped from styles;
  - every @+id/x and @id/x is declared once in the generated dir, as aapt 1 rejects forward id references.
"""
import os, re, shutil, subprocess, sys

framework, generated, app_res, lib_dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]

dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known_attrs = set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump))

VERSION = re.compile(r'-v(\d+)(?=-|$)')
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+name="android:([A-Za-z0-9_]+)"|name="android:([A-Za-z0-9_]+)"\s+format="[^"]*")\s*/>')
STYLEABLE_ANDROID_ATTR = re.compile(r'<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>')
STYLE_ANDROID_ITEM = re.compile(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>', re.S)
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')

macros, renamed, ids = {}, set(), set()

def xml_files(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml'):
                yield os.path.join(d, f)

for lib in lib_dirs:
    for entry in list(os.listdir(lib)):
        m = VERSION.search(entry)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(lib, entry))
    for path in xml_files(lib):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        for name, value in MACRO.findall(text):
            macros[name] = value.strip()

def rename_styleable_attr(m):
    name = m.group(1)
    if name in known_attrs:
        return m.group(0)
    renamed.add(name)
    return '<attr name="android_%s"/>' % name

def drop_unknown_item(m):
    return m.group(0) if m.group(1) in known_attrs else ''

for lib in lib_dirs:
    for path in xml_files(lib):
        with open(path, encoding='utf-8') as f:
            text = original = f.read()
        if '/values' in path:
            text = MACRO.sub('', text)
            text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = ANDROID_ATTR_FORMAT.sub(lambda m: '<attr name="android:%s"/>' % (m.group(1) or m.group(2)), text)
            text = STYLEABLE_ANDROID_ATTR.sub(rename_styleable_attr, text)
            text = STYLE_ANDROID_ITEM.sub(drop_unknown_item, text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if text != original:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)

for root in [app_res] + lib_dirs:
    if os.path.isdir(root):
        for path in xml_files(root):
            with open(path, encoding='utf-8') as f:
                ids.update(ID_REF.findall(f.read()))

os.makedirs(os.path.join(generated, 'values'), exist_ok=True)
with open(os.path.join(generated, 'values', 'zz_aapt1_generated.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(renamed):
        f.write('  <attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' % name)
    for name in sorted(ids):
        f.write('  <item type="id" name="%s"/>\n' % name)
    f.write('</resources>\n')
