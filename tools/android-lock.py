#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies into an explicit Maven dependency list.

Why: Android library POMs often name AAR dependencies without <type>aar</type>
(Maven then looks for a .jar that does not exist) and androidx uses exact ranges
[x,x] that Maven cannot mediate.  This tool walks the POMs the way Gradle would
(highest version wins, POM <dependencyManagement> entries act as constraints,
KMP root artifacts are followed to their -android/-jvm variant), takes each
artifact's real type from its POM <packaging>, and rewrites the block between
<!-- BEGIN android-lock --> and <!-- END android-lock --> in pom.xml with one
entry per artifact, each with a *:* exclusion, so Maven resolves exactly that.
Run it when android-deps.txt changes; commit the result. Not part of the build.

usage: tools/android-lock.py [android-deps.txt] [pom.xml]
android-deps.txt lines: "compile g:a:v" or "test g:a:v" (# comments).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET
from collections import defaultdict
from functools import cmp_to_key

DEPS = sys.argv[1] if len(sys.argv) > 1 else 'android-deps.txt'
POM = sys.argv[2] if len(sys.argv) > 2 else 'pom.xml'
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
ANDROID = ('androidx.', 'com.google.android.')  # groups whose POMs name AARs as jars: walk them here
EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]


def cmpv(a, b):
    ka, kb = vkey(a), vkey(b)
    for x, y in zip(ka, kb):
        if x == y:
            continue
        if isinstance(x, int) and isinstance(y, int):
            return -1 if x < y else 1
        if isinstance(x, int):
            return 1
        if isinstance(y, int):
            return -1
        return -1 if str(x) < str(y) else 1
    # 1.0 > 1.0-alpha01 ; 1.0.1 > 1.0
    if len(ka) == len(kb):
        return 0
    longer, sign = (ka, 1) if len(ka) > len(kb) else (kb, -1)
    nxt = longer[min(len(ka), len(kb))]
    return sign if isinstance(nxt, int) else -sign


def vmax(vs):
    return sorted(vs, key=cmp_to_key(cmpv))[-1]


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch(coords):
    """Download POMs (and nothing else) with Maven itself, in one run."""
    coords = sorted(set(coords))
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in coords)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>lock</artifactId>'
                f'<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                       capture_output=True, text=True)
    if r.returncode:
        sys.exit('POM download failed:\n' + r.stdout[-3000:] + r.stderr[-2000:])


cache = {}


def read_pom(g, a, v):
    if (g, a, v) in cache:
        return cache[(g, a, v)]
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()

    def t(e, name, default=None):
        x = e.find(NS + name)
        if x is None or x.text is None:
            return default
        s = x.text.strip()
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)

    packaging = t(root, 'packaging', 'jar')
    deps, cons = [], []
    for sec, out in (('dependencies', deps), ('dependencyManagement/' + NS + 'dependencies', cons)):
        for d in root.findall(NS + sec + '/' + NS + 'dependency'):
            scope = t(d, 'scope', 'compile')
            if out is deps and (scope not in ('compile', 'runtime') or t(d, 'optional') == 'true'):
                continue
            if t(d, 'type', 'jar') not in ('jar', 'aar', 'bundle') or scope == 'import':
                continue
            ver = t(d, 'version')
            if not ver or '$' in ver:
                continue
            m = re.match(r'^[\[(]([^,\])]*)', ver)  # [1.7.0,1.7.0] / [1.0,) -> lower bound
            if m:
                ver = m.group(1)
            excl = {(t(x, 'groupId'), t(x, 'artifactId')) for x in d.findall(NS + 'exclusions/' + NS + 'exclusion')}
            out.append((t(d, 'groupId'), t(d, 'artifactId'), ver, excl))
    cache[(g, a, v)] = (packaging, deps, cons)
    return cache[(g, a, v)]


def resolve(roots):
    """roots: list of (scope, g, a, v). Gradle-like: highest requested/constrained version wins."""
    selected = {(g, a): v for _, g, a, v in roots}
    for _ in range(100):
        reqs, consts, scopes, missing = defaultdict(set), defaultdict(set), defaultdict(set), set()
        for _, g, a, v in roots:
            reqs[(g, a)].add(v)
        seen = set()
        queue = [(s, g, a) for s, g, a, _ in roots]
        while queue:
            s, g, a = queue.pop(0)
            if (s, g, a) in seen:
                continue
            seen.add((s, g, a))
            scopes[(g, a)].add(s)
            v = selected.get((g, a)) or vmax(reqs[(g, a)])
            if not os.path.exists(pom_path(g, a, v)):
                missing.add((g, a, v))
                continue
            packaging, deps, cons = read_pom(g, a, v)
            for cg, ca, cv, _ in cons:
                for suffix in ('', '-android', '-jvm'):  # a constraint on a KMP root holds for its variants
                    consts[(cg, ca + suffix)].add(cv)
            if packaging != 'aar' and not g.startswith(ANDROID) and not any(d[0].startswith(ANDROID) for d in deps):
                continue  # plain jar: Maven resolves its own transitive jars
            for dg, da, dv, _ in deps:
                reqs[(dg, da)].add(dv)
                queue.append((s, dg, da))
        new = {ga: vmax(set(reqs[ga]) | consts.get(ga, set())) for ga in scopes}
        if new != selected:
            selected = new
            continue
        if not missing:
            break
        print(f'fetching {len(missing)} POMs', file=sys.stderr)
        try:
            fetch(missing)
        except SystemExit:
            for c in sorted(missing):  # find the one(s) Maven Central lacks
                if subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                                   '-Dtransitive=false', '-Dartifact=%s:%s:%s:pom' % c], capture_output=True).returncode:
                    print('NOT ON MAVEN CENTRAL: %s:%s:%s (pin a version that is, in android-deps.txt)' % c, file=sys.stderr)
            sys.exit(1)
    # second pass for constraint targets that were never fetched
    result = {}
    for ga, v in selected.items():
        if not os.path.exists(pom_path(ga[0], ga[1], v)):
            fetch([(ga[0], ga[1], v)])
        packaging, deps, _ = read_pom(ga[0], ga[1], v)
        kmp_root = any(dg == ga[0] and da in (ga[1] + '-android', ga[1] + '-jvm') for dg, da, _, _ in deps)
        walked = packaging == 'aar' or ga[0].startswith(ANDROID) or any(d[0].startswith(ANDROID) for d in deps)
        result[ga] = (v, 'aar' if packaging == 'aar' else 'jar', scopes[ga], kmp_root, walked)
    return result


def main():
    roots, aligns = [], []
    for line in open(DEPS):
        line = line.split('#')[0].strip()
        if line:
            s, c = line.split()
            if s == 'align':  # "align group:artifact-glob": one (highest) version for all matches
                aligns.append(c)
                continue
            g, a, v = c.split(':')
            roots.append((s, g, a, v))
    res = resolve(roots)
    import fnmatch
    for pat in aligns:
        hits = [ga for ga in res if fnmatch.fnmatch('%s:%s' % ga, pat)]
        if hits:
            top = vmax([res[ga][0] for ga in hits])
            for ga in hits:
                res[ga] = (top,) + res[ga][1:]
    pom = open(POM).read()
    outside = re.sub(r'<!-- BEGIN android-lock -->.*?<!-- END android-lock -->', '', pom, flags=re.S)
    declared = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', outside))
    lines = []
    for (g, a), (v, typ, scopes, kmp_root, walked) in sorted(res.items()):
        if (g, a) in declared:
            continue  # declared by hand in pom.xml (junit, kotlin-stdlib, ...)
        if kmp_root or g == 'org.jetbrains.kotlin':
            continue  # KMP root: its -android / -jvm artifact is listed; kotlin-stdlib is pinned in pom.xml
        scope = '' if 'compile' in scopes else '<scope>test</scope>'
        tp = '<type>aar</type>' if typ == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'{tp}{scope}' + (EXCL if walked else '') + '</dependency>')
    block = '\n'.join(lines)
    new = re.sub(r'(<!-- BEGIN android-lock -->\n).*?(\s*<!-- END android-lock -->)',
                 lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
    if new == pom and block not in pom:
        sys.exit('markers <!-- BEGIN android-lock --> / <!-- END android-lock --> not found in ' + POM)
    open(POM, 'w').write(new)
    n_aar = sum(1 for x in res.values() if x[1] == 'aar' and not x[3])
    print(f'{len(lines)} artifacts ({n_aar} AARs) written to {POM}', file=sys.stderr)


main()
