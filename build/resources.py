#!/usr/bin/env python3
"""Links the app's resources with those of its AARs, as a Gradle build would, using Debian's aapt (aapt1).

1. Each AAR's res/ (unpacked by the fetch step into target/aar/<name>/res) is copied to target/aar-res/<name>, made
   readable for aapt1 against the framework it has (API 29): <id> tags become <item type="id">, <macro> goes,
   a styleable's repeated attrs go, and what names an android attribute or resource that API 29 lacks is dropped
   (in a styleable it becomes an app attribute <name>__android, so the indices the library's R holds stay right).
2. aapt links src/main/res first, then every AAR's res, into target/resources.ap_, writing the app's R classes
   (the manifest's package and the own packages given as arguments) into the build sources, and R.txt.
3. Each AAR gets its R class from its own R.txt, with the ids of the merged table.
Usage: resources.py <build-src dir> <own:packages:without:R>
"""
import glob, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
for prefix, uri in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt')):
    ET.register_namespace(prefix, uri)

build_src, extra = sys.argv[1], sys.argv[2]
target = 'target'
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
framework = set(re.findall(r'android:(\w+/\w+):', dump))
framework_attrs = {n.split('/')[1] for n in framework if n.startswith('attr/')}
REF = re.compile(r'[@?]android:(?:(\w+)/)?(\w+)')


def known_ref(text):
    for kind, name in REF.findall(text or ''):
        if (kind or 'attr') + '/' + name not in framework and not (kind == '' and name in framework_attrs):
            return False
    return True


def fix_values(root):
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag == 'id':
                child.tag = 'item'
                child.set('type', 'id')
            if (child.text or '').strip() in macros:
                child.text = macros[child.text.strip()]
            if child.tag == 'macro' or child.tag == 'overlayable' or child.tag == 'staging-public-group':
                parent.remove(child)
                continue
            if parent.tag == 'declare-styleable' and child.tag == 'attr':
                name = child.get('name')
                if name.startswith('android:') and name[8:] not in framework_attrs:
                    child.set('name', name[8:] + '__android')
                    child.set('format', 'string')
                elif name.startswith('android:'):
                    child.attrib.pop('format', None)
                    for value in list(child):
                        child.remove(value)
            if parent.tag == 'style' and child.tag == 'item':
                name = child.get('name', '')
                if (name.startswith('android:') and name[8:] not in framework_attrs) or not known_ref(child.text):
                    parent.remove(child)
                    continue
            if child.tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            if parent.tag == 'resources' and child.tag in ('color', 'dimen', 'string', 'item', 'drawable') and not known_ref(child.text):
                parent.remove(child)
        if parent.tag == 'declare-styleable':
            seen = set()
            for child in list(parent):
                if child.get('name') in seen:
                    parent.remove(child)
                seen.add(child.get('name'))
        if parent.tag == 'style' and parent.get('parent') and not known_ref(parent.get('parent')):
            del parent.attrib['parent']


def inline_parts(path, root):
    """Moves each inline <aapt:attr> resource into a file of its own, as aapt2 would."""
    base, n = os.path.splitext(path)[0], 0
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag == '{http://schemas.android.com/aapt}attr':
                n += 1
                name = child.get('name')
                part = f'{base}__{n}.xml'
                ET.ElementTree(child[0]).write(part, encoding='utf-8', xml_declaration=True)
                parent.remove(child)
                key = '{' + ANDROID + '}' + name[8:] if name.startswith('android:') else name
                parent.set(key, '@drawable/' + os.path.basename(part)[:-4])
                parts.append(part)


def fix_xml(root):
    for element in root.iter():
        for key in list(element.attrib):
            if element.attrib[key] in macros:
                element.attrib[key] = macros[element.attrib[key]]
            ids.update(re.findall(r'@\+?id/(\w+)', element.attrib[key]))
            if key.startswith('{' + ANDROID + '}') and key.split('}')[1] not in framework_attrs:
                del element.attrib[key]
            elif not known_ref(element.attrib[key]):
                del element.attrib[key]


shutil.rmtree(os.path.join(target, 'aar-res'), ignore_errors=True)
res_dirs, libraries, macros, ids, parts = [], [], {}, set(), []
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*'))):
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(os.path.join(aar, 'R.txt')) and os.path.exists(manifest):
        package = ET.parse(manifest).getroot().get('package')
        libraries.append((package, os.path.join(aar, 'R.txt')))
    if not os.path.isdir(os.path.join(aar, 'res')):
        continue
    out = os.path.join(target, 'aar-res', os.path.basename(aar))
    # qualifiers above the framework that aapt links against (API 29) name what it lacks
    shutil.copytree(os.path.join(aar, 'res'), out, ignore=lambda d, names: [
        n for n in names if (m := re.search(r'-v(\d+)$', n)) and int(m.group(1)) > 29])
    res_dirs += ['-S', out]
    for path in glob.glob(os.path.join(out, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros['@macro/' + name] = value.strip()
    for path in glob.glob(os.path.join(out, '*', '*.xml')):
        tree = ET.parse(path)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            fix_values(tree.getroot())
        else:
            inline_parts(path, tree.getroot())
            fix_xml(tree.getroot())
        tree.write(path, encoding='utf-8', xml_declaration=True)
    while parts:
        part = parts.pop()
        tree = ET.parse(part)
        inline_parts(part, tree.getroot())
        fix_xml(tree.getroot())
        tree.write(part, encoding='utf-8', xml_declaration=True)
ids_dir = os.path.join(target, 'aar-res', 'ids', 'values')
os.makedirs(ids_dir)
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
res_dirs += ['-S', os.path.dirname(ids_dir)]

symbols = os.path.join(target, 'r-symbols')
os.makedirs(symbols, exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', build_src,
                '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res', *res_dirs, '-I', FRAMEWORK,
                '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', symbols,
                '--extra-packages', extra], check=True)

merged = {}
for line in open(os.path.join(symbols, 'R.txt')):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    merged[(type_, name)] = value
for package, r_txt in libraries:
    if os.path.exists(os.path.join('src/main/java', *package.split('.'), 'R.java')):
        continue
    fields = {}
    for line in open(r_txt):
        kind, type_, name, value = line.rstrip('\n').split(' ', 3)
        value = merged.get((type_, name)) or merged.get((type_, re.sub(r'_android_(\w+)$', r'_\1__android', name)))
        if value is None:
            continue
        fields.setdefault(type_, []).append(f'        public static {kind} {name} = {value};')
    body = ''.join(f'    public static final class {t} {{\n' + '\n'.join(f) + '\n    }\n' for t, f in fields.items())
    path = os.path.join(build_src, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as r:
        r.write(f'package {package};\n\npublic final class R {{\n{body}}}\n')
