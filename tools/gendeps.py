#!/usr/bin/env python3
"""Writes pom.xml's dependency block between the 'generated' markers: every artifact of the closure
of ROOTS, each listed directly (type aar where its POM says so, *:* exclusions), versions chosen the
Gradle way (highest wins; POM dependencyManagement of chosen artifacts acts as a constraint).
POMs are read from the local repository; missing ones are fetched with mvn. Run from the repo root."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
ROOTS = """androidx.appcompat:appcompat:1.7.1 androidx.fragment:fragment:1.8.9 androidx.fragment:fragment-ktx:1.8.9
androidx.activity:activity:1.10.1 androidx.activity:activity-ktx:1.10.1 androidx.recyclerview:recyclerview:1.4.0
androidx.viewpager2:viewpager2:1.1.0 androidx.constraintlayout:constraintlayout:2.2.1 androidx.cardview:cardview:1.0.0
androidx.coordinatorlayout:coordinatorlayout:1.3.0 androidx.swiperefreshlayout:swiperefreshlayout:1.2.0
androidx.preference:preference:1.2.1 androidx.lifecycle:lifecycle-viewmodel:2.9.4 androidx.lifecycle:lifecycle-viewmodel-ktx:2.9.4
androidx.lifecycle:lifecycle-livedata:2.9.4 androidx.lifecycle:lifecycle-livedata-ktx:2.8.7 androidx.lifecycle:lifecycle-runtime:2.9.4
androidx.lifecycle:lifecycle-runtime-ktx:2.9.4 androidx.lifecycle:lifecycle-process:2.9.4 androidx.room:room-runtime:2.8.4
androidx.room:room-ktx:2.8.4 androidx.sqlite:sqlite:2.6.2 androidx.sqlite:sqlite-framework:2.6.2 androidx.work:work-runtime:2.10.3
androidx.work:work-runtime-ktx:2.10.0 com.google.android.material:material:1.13.0 com.google.android.flexbox:flexbox:3.0.0
com.github.bumptech.glide:glide:4.16.0 com.davemorrissey.labs:subsampling-scale-image-view-androidx:3.10.0
org.greenrobot:eventbus:3.2.0 com.tencent.mm.opensdk:wechat-sdk-android:6.8.34 com.squareup.okhttp3:okhttp:4.12.0
com.google.code.gson:gson:2.13.2 com.mikepenz:fastadapter:5.7.0 com.mikepenz:fastadapter-extensions-utils:5.7.0
com.mikepenz:fastadapter-extensions-binding:5.5.1 com.guolindev.permissionx:permissionx:1.8.1
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2 org.jetbrains.kotlinx:kotlinx-coroutines-core:1.10.2
androidx.databinding:viewbinding:8.5.2 org.jetbrains.kotlin:kotlin-stdlib:2.2.21""".split()
TEST_ROOTS = "androidx.test:core:1.7.0 androidx.test.ext:junit:1.3.0 androidx.test.espresso:espresso-idling-resource:3.7.0".split()
REPO = os.path.expanduser("~/.m2/repository")
# junit is listed in the pom itself; kotlin-stdlib 2.x holds what the old -common/-jdk7/-jdk8 artifacts had
SKIP = {"junit:junit", "org.hamcrest:hamcrest-core", "org.hamcrest:hamcrest-library", "org.jetbrains.kotlin:kotlin-stdlib-common",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8"}

def vkey(v):
    return [(1, int(p), "") if p.isdigit() else (0, 0, p) for p in re.split(r"[.-]", v)] + [(0.5, 0, "")]

def path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(path(*x))]
    for g, a, v in gavs:
        subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, cwd="/")

cache = {}
def pom(g, a, v):
    if (g, a, v) not in cache:
        fetch([(g, a, v)])
        if not os.path.exists(path(g, a, v)):
            cache[g, a, v] = None
            return None
        root = ET.parse(path(g, a, v)).getroot()
        for e in root.iter():
            e.tag = e.tag.split("}")[-1]
        props, mgmt = {"project.version": v, "version": v, "project.groupId": g}, {}
        par = root.find("parent")
        if par is not None:
            pp = pom(par.findtext("groupId"), par.findtext("artifactId"), par.findtext("version"))
            if pp:
                props.update(pp["props"]); mgmt.update(pp["mgmt"])
            props["project.parent.version"] = par.findtext("version")
        props.update({p.tag: (p.text or "").strip() for p in root.findall("properties/*")})
        sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), (s or "").strip())
        for d in root.findall("dependencyManagement/dependencies/dependency"):
            if d.findtext("scope") != "import":
                mgmt[sub(d.findtext("groupId")) + ":" + sub(d.findtext("artifactId"))] = sub(d.findtext("version")).strip("[]")
        deps = []
        for d in root.findall("dependencies/dependency"):
            ga = sub(d.findtext("groupId")) + ":" + sub(d.findtext("artifactId"))
            if d.findtext("scope") in ("test", "provided", "system") or d.findtext("optional") == "true" or ga in SKIP:
                continue
            ver = sub(d.findtext("version")) or mgmt.get(ga, "")
            ver = re.sub(r"^[\[(]([^,\])]*).*$", r"\1", ver)
            deps.append((ga, ver))
        cache[g, a, v] = {"props": props, "mgmt": mgmt, "deps": deps, "aar": root.findtext("packaging") == "aar"}
    return cache[g, a, v]

best, scope = {}, {}
def walk(roots, sc):
    stack = [tuple(r.rsplit(":", 1)) for r in roots]
    seen = set()
    while stack:
        ga, v = stack.pop()
        if not v or "$" in v:
            print("no version:", ga, v, file=sys.stderr); continue
        if ga not in best or vkey(v) > vkey(best[ga]):
            if best.get(ga) is None or pom(*ga.split(":"), v):
                best[ga] = v
        if ga in seen:
            continue
        seen.add(ga)
        if scope.get(ga) != "compile":
            scope[ga] = sc
        p = pom(*ga.split(":"), best[ga])
        if p:
            stack += p["deps"]
    return seen

while True:
    before = dict(best)
    closure = walk(ROOTS, "compile") | walk(TEST_ROOTS, "test")
    for ga in list(closure):  # constraints from dependencyManagement of chosen POMs
        p = pom(*ga.split(":"), best[ga])
        for cga, cv in (p["mgmt"].items() if p else ()):
            if cga in closure and cv and "$" not in cv and vkey(cv) > vkey(best[cga]) and pom(*cga.split(":"), cv):
                best[cga] = cv
    if best == before:
        break

lines = []
for ga in sorted(closure, key=lambda x: (scope[x] == "test", x)):
    g, a = ga.split(":"); v = best[ga]; p = pom(g, a, v)
    if p is None:
        print("missing pom:", ga, v, file=sys.stderr); continue
    lines.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                 + ("<type>aar</type>" if p["aar"] else "") + ("<scope>test</scope>" if scope[ga] == "test" else "")
                 + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
text = open("pom.xml").read()
text = re.sub(r"(<!-- generated:begin[^>]*-->\n).*?(<!-- generated:end -->)", lambda m: m.group(1) + "\n".join(lines) + "\n" + m.group(2), text, flags=re.S)
open("pom.xml", "w").write(text)
print(len(lines), "dependencies")
