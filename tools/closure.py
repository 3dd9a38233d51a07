#!/usr/bin/env python3
"""Gradle-like ("highest version wins") closure of Maven artifacts, read from POMs.
usage: closure.py g:a:v [g:a:v ...]   (PIN="g:a:v ..." forces those versions)                      report (versions, packaging, typeless AAR deps)
       CLOSURE_OUT=xml closure.py $(cat tools/roots.txt)  print the flat <dependency> block
       CLOSURE_OUT=pom closure.py $(cat tools/roots.txt)  rewrite that block in ./pom.xml in place
Fetches missing POMs with `mvn dependency:get` (ordinary client), prints the selected
version and packaging of every artifact, and every dependency declared without
<type>aar</type> that points at an AAR (Maven would look for a .jar and fail)."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'rc': -2, 'cr': -2}.get(re.sub(r'\d+$', '', q), -1)
            n = re.search(r'(\d+)$', q)
            out.append((0 if rank < -1 else 1, rank, int(n.group(1)) if n else 0))
    # release beats pre-release with same prefix
    return out + [(1.5, 0, 0)]

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    for g, a, v in gavs:
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           capture_output=True, text=True, cwd=tempfile.gettempdir())
        if r.returncode: print(f'  !! cannot fetch {g}:{a}:{v}', file=sys.stderr)

cache = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in cache: return cache[key]
    fetch([key])
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        cache[key] = None; return None
    root = ET.parse(p).getroot()
    def t(el, name, d=None):
        x = el.find(NS + name); return x.text.strip() if x is not None and x.text else d
    props = {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = read_pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp: props.update(pp['props'])
    props.update({'project.version': v, 'pom.version': v, 'version': v})
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deps(parent):
        out = []
        if parent is None: return out
        for d in parent.findall(NS + 'dependency'):
            scope = t(d, 'scope', 'compile'); opt = t(d, 'optional', 'false')
            ver = t(d, 'version')
            if ver is None: continue
            ver = sub(ver).strip('[]()').split(',')[0]
            out.append(dict(g=sub(t(d, 'groupId')), a=sub(t(d, 'artifactId')), v=ver, type=t(d, 'type', 'jar'),
                            scope=scope, optional=opt == 'true'))
        return out
    dm = root.find(NS + 'dependencyManagement')
    info = dict(packaging=t(root, 'packaging', 'jar'), props=props,
                deps=[d for d in deps(root.find(NS + 'dependencies')) if d['scope'] in ('compile', 'runtime') and not d['optional']],
                constraints=[d for d in deps(dm.find(NS + 'dependencies') if dm is not None else None) if d['scope'] != 'import' and d['type'] != 'pom'])
    cache[key] = info
    return info

roots = [tuple(x.split(':')) for x in sys.argv[1:]]
pins = [tuple(x.split(':')) for x in os.environ.get('PIN', '').split()]
selected = {(g, a): v for g, a, v in roots}
while True:
    req = {(g, a): v for g, a, v in roots}
    seen, queue, cons = set(), [(g, a) for g, a, _ in roots], []
    while queue:
        ga = queue.pop()
        if ga in seen: continue
        seen.add(ga)
        info = read_pom(ga[0], ga[1], selected.get(ga, req.get(ga)))
        if not info: continue
        for d in info['deps']:
            k = (d['g'], d['a'])
            if k not in req or vkey(d['v']) > vkey(req[k]): req[k] = d['v']
            if k not in seen: queue.append(k)
        cons += info['constraints']
    for d in cons:
        k = (d['g'], d['a'])
        if k in req and vkey(d['v']) > vkey(req[k]): req[k] = d['v']
    for g, a, v in pins: req[(g, a)] = v
    if req == selected: break
    selected = req

# order: an artifact before the ones it depends on (aapt -S precedence: dependents first)
order, state = [], {}
def visit(ga):
    if state.get(ga): return
    state[ga] = 1
    info = read_pom(ga[0], ga[1], selected[ga])
    for d in (info['deps'] if info else []):
        visit((d['g'], d['a']))
    order.append(ga)
for ga in sorted(selected): visit(ga)
order.reverse()

SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-stdlib|org\.jetbrains\.kotlinx:kotlinx-coroutines)')
if os.environ.get('CLOSURE_OUT') in ('xml', 'pom'):
    lines = []
    for g, a in order:
        v = selected[(g, a)]; info = read_pom(g, a, v)
        pk = info['packaging'] if info else 'jar'
        if pk == 'pom' or SKIP.match(f'{g}:{a}'): continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    if os.environ['CLOSURE_OUT'] == 'xml':
        print('\n'.join(lines))
    else:  # rewrite the block between the BEGIN/END AAR closure comments of ./pom.xml
        pom = open('pom.xml', encoding='utf-8').read()
        start = pom.index('-->', pom.index('<!-- BEGIN AAR closure')) + 3
        end = pom.index('    <!-- END AAR closure -->')
        open('pom.xml', 'w', encoding='utf-8').write(pom[:start] + '\n' + '\n'.join(lines) + '\n' + pom[end:])
        print(f'pom.xml: {len(lines)} dependencies written')
    sys.exit(0)

typeless = []
for (g, a), v in sorted(selected.items()):
    info = read_pom(g, a, v)
    pk = info['packaging'] if info else '??'
    print(f'{g}:{a}:{v}:{pk}')
    if info:
        for d in info['deps']:
            di = read_pom(d['g'], d['a'], selected[(d['g'], d['a'])])
            if di and di['packaging'] == 'aar' and d['type'] != 'aar':
                typeless.append(f'{g}:{a} -> {d["g"]}:{d["a"]} (no <type>aar</type>)')
for x in typeless: print('TYPELESS', x)
