#!/usr/bin/env python3
"""Usage: python3 build/fixpoint.py   (a developer's tool, not part of the build)
Finds the largest set of src/main/java files that compiles (Kotlin + Java, with stubs/ and R), by removing
files with errors until none is left, and writes the rest to build/kept-out.txt. A twin (A.2.java, or a
.java and .kt of one name) that the list keeps out stays out, so one copy is built. Prints the errors of the first round to
REPO/target/fixpoint-first-errors.txt so you can see why a file is out."""
import glob, subprocess, re, os, sys, shutil, tempfile
repo=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()
root=repo+'/src/main/java'; stubs=repo+'/stubs'
gen=repo+'/target/included-src/nl/selvevo/zorg/R.java'
tmp=tempfile.mkdtemp(prefix='fixpoint')
subprocess.run(['mvn','-q','-B','generate-sources','dependency:build-classpath','-Dmdep.outputFile='+tmp+'/cp.txt',
                '-Dmdep.includeScope=compile'],cwd=repo,check=True)
TEST_JARS=('junit','hamcrest','robolectric-4','annotations-4','sandbox','shadow','pluginapi','resources-4','utils-',
           'plugins-maven','guava','failureaccess','listenablefuture','j2objc','auto-value','asm-','javax.annotation-api',
           'sqlite4java','icu4j','monitor','conscrypt','snakeyaml','espresso','test-parameter','nativeruntime')
cp=':'.join([c for c in open(tmp+'/cp.txt').read().strip().split(':') if not any(t in os.path.basename(c) for t in TEST_JARS)]
            +[repo+'/target/aars/'+a+'/classes.jar' for a in ('rxandroid','core','cordova')])
m2=os.path.expanduser('~/.m2/repository/org/jetbrains/')
kcp=':'.join(glob.glob(m2+'kotlin/kotlin-compiler-embeddable/2.2.10/*.jar')+glob.glob(m2+'kotlin/kotlin-stdlib/2.2.10/*.jar')
             +glob.glob(m2+'kotlin/kotlin-script-runtime/2.2.10/*.jar')+glob.glob(m2+'kotlin/kotlin-daemon-embeddable/2.2.10/*.jar')
             +glob.glob(m2+'intellij/deps/trove4j/*/*.jar')+glob.glob(m2+'kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')
             +glob.glob(m2+'kotlin/kotlin-reflect/*/kotlin-reflect-*[0-9].jar')[-1:]+glob.glob(m2+'annotations/13.0/*.jar'))
kotlinc=['java','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn']
files=[os.path.relpath(os.path.join(d,f),root) for d,_,fs in os.walk(root) for f in fs if f.endswith(('.java','.kt'))]
TEST_STUBS=('tokenserver/','devicekeystore/','org/apache/harmony/')  # the pom's test.stubs: built with the tests only
stubfiles=[os.path.join(d,f) for d,_,fs in os.walk(stubs) for f in fs if f.endswith(('.java','.kt'))
           and not os.path.relpath(os.path.join(d,f),stubs).startswith(TEST_STUBS)]
old=set(open(repo+'/build/kept-out.txt').read().split())
def twin(f):
    b=f.rsplit('.',1)[0]
    return f.endswith('.2.java') or (f.endswith('.java') and b+'.kt' in allset) or (f.endswith('.kt') and b+'.java' in allset)
allset=set(files)
out=set(f for f in old if f in allset and twin(f))  # a twin that is out stays out: one copy is built
first=[]
def errs(text):
    bad=set()
    for line in text.splitlines():
        m=re.match(r'^(\S+\.(?:java|kt)):\d+:(?:\d+:)? error:',line)
        if m:
            p=os.path.abspath(os.path.join(root,m.group(1)))
            if p.startswith(root+'/'): bad.add(p[len(root)+1:])
            else: print('ERROR outside src/main/java (stubs?):',line,file=sys.stderr); sys.exit(2)
    return bad
for it in range(60):
    kts=[f for f in files if f.endswith('.kt') and f not in out]
    jav=[f for f in files if f.endswith('.java') and f not in out]
    kout=tmp+'/kout'; jout=tmp+'/jout'
    shutil.rmtree(kout,ignore_errors=True); shutil.rmtree(jout,ignore_errors=True); os.makedirs(jout)
    if kts:
        r=subprocess.run(kotlinc+['-cp',cp,'-d',kout]+kts+jav+stubfiles+[gen],cwd=root,capture_output=True,text=True)
        kbad=errs(r.stdout+r.stderr)
        if not first: first.append(r.stdout+r.stderr)
        if r.returncode!=0 and not kbad: print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit(1)
        if kbad:
            out|=kbad; print(it,'kotlin: out',len(kbad),file=sys.stderr); continue
    open(tmp+'/srcs.txt','w').write('\n'.join([os.path.join(root,f) for f in jav]+stubfiles+[gen]))
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-proc:none','-encoding','UTF-8','-d',jout,'-cp',cp+':'+kout,'@'+tmp+'/srcs.txt'],capture_output=True,text=True)
    jbad=errs(r.stderr)
    if len(first)<2: first.append(r.stderr)
    print(it,'kotlin',len(kts),'java',len(jav),'java: out',len(jbad),file=sys.stderr)
    if not jbad: break
    out|=jbad
open(repo+'/build/kept-out.txt','w').write(''.join(f+'\n' for f in sorted(out)))
os.makedirs(repo+'/target',exist_ok=True)
open(repo+'/target/fixpoint-first-errors.txt','w').write('\n'.join(first))
print('kept out:',len(out),' newly in:',len(old-out),' newly out:',len(out-old))
for f in sorted(out-old): print('  NEWLY OUT',f)
shutil.rmtree(tmp,ignore_errors=True)
