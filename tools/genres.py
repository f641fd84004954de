# Regenerates src/main/res from the resources the code uses (R.x.y and the resources/*.java constants).
# Run from anywhere: python3 tools/genres.py
# Files that exist already are kept (layouts, art, sounds, anims), and so are the texts of existing
# strings, so hand-made changes stay; delete a file to have it made again.
import os, re, sys, zlib, struct, hashlib, math, wave, collections
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC=ROOT+'/src/main/java'
RESJ=SRC+'/pl/lorletix/yanosik/mobi/android/resources'
RES=ROOT+'/src/main/res'
CLS={'ViewIds':'id','Layouts':'layout','StringResources':'string','Strings':'plurals','DrawableIds':'drawable',
     'Sounds':'raw','DimenRes':'dimen','AttrRes':'attr','StyleIds':'style','ArrayRes':'array','AnimRes':'anim'}
pins=collections.defaultdict(dict)   # type -> name -> id
for c,t in CLS.items():
    p=f'{RESJ}/{c}.java'
    if not os.path.exists(p): continue
    s=re.sub(r'/\*.*?\*/','',open(p).read(),flags=re.S)
    s=re.sub(r'//[^\n]*','',s)
    for n,v in re.findall(r'\b(\w+)\s*=\s*(\d{9,10})\s*;',s):
        pins[t][n]=int(v)
# styleable arrays
st=re.sub(r'/\*.*?\*/','',open(RESJ+'/StyleableIds.java').read(),flags=re.S)
idx={n:int(v) for n,v in re.findall(r'int (\w+) = (\d+);',st)}
arrs={n:[int(x) for x in v.split(',')] for n,v in re.findall(r'int\[\] (\w+) = \{([^}]*)\}',st)}
# java sources
files={}
for d,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java') and not d.startswith(RESJ):
            files[os.path.join(d,f)]=open(os.path.join(d,f),encoding='utf-8',errors='replace').read()
used=collections.defaultdict(set)
for p,s in files.items():
    for c,n in re.findall(r'\b(ViewIds|Layouts|StringResources|Strings|DrawableIds|Sounds|DimenRes|AttrRes|StyleIds|ArrayRes|AnimRes)\.(\w+)',s):
        used[CLS[c]].add(n)
    for t,n in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)',s):
        used[t].add(n)
for n in list(used['styleable']):
    pass
used['string'].add('app_name'); used['style'].add('AppTheme')
# ---------- helpers
def human(n):
    w=re.sub(r'([a-z])([A-Z])',r'\1 \2',n).replace('_',' ').strip()
    return (w[:1].upper()+w[1:]) if w else n
def esc(s): return s.replace('&','&amp;').replace('<','&lt;').replace("'","\\'").replace('"','\\"')
def color(n,light=False):
    h=hashlib.md5(n.encode()).digest()
    hue=h[0]/255.0; 
    import colorsys
    r,g,b=colorsys.hls_to_rgb(hue,0.75 if light else 0.45,0.55)
    return int(r*255),int(g*255),int(b*255)
def png(path,rgb,w=16,h=16):
    raw=b''.join(b'\x00'+bytes(rgb)*w for _ in range(h))
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',w,h,8,2,0,0,0))+chunk(b'IDAT',zlib.compress(raw,9))+chunk(b'IEND',b'')
    open(path,'wb').write(data)
def tone(path,n):
    f=300+int(hashlib.md5(n.encode()).hexdigest()[:3],16)%900
    with wave.open(path,'wb') as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(8000)
        fr=b''.join(struct.pack('<h',int(8000*math.sin(2*math.pi*f*i/8000))) for i in range(1600))
        w.writeframes(fr)
os.makedirs(RES+'/values',exist_ok=True)
# ---------- format args for strings
fmtargs={}
for p,s in files.items():
    for m in re.finditer(r'get(?:String|Text)\(\s*(?:StringResources|R\.string)\.(\w+)\s*,',s):
        i=m.end(); depth=1; commas=1
        while i<len(s) and depth:
            ch=s[i]
            if ch in '([{': depth+=1
            elif ch in ')]}': depth-=1
            elif ch==',' and depth==1: commas+=1
            i+=1
        fmtargs[m.group(1)]=max(fmtargs.get(m.group(1),0),commas)
out=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
old_strings={}
if os.path.exists(RES+'/values/values.xml'):
    old_strings=dict(re.findall(r'<string name="(\w+)">(.*?)</string>',open(RES+'/values/values.xml').read(),re.S))
for n in sorted(used['string']):
    if n in old_strings:
        out.append(f'    <string name="{n}">{old_strings[n]}</string>'); continue
    v=esc(human(n))
    k=fmtargs.get(n,0)
    if k: v+=': '+' '.join(f'%{i+1}$s' for i in range(k))
    out.append(f'    <string name="{n}">{v}</string>')
if 'plurals' in used:
    for n in sorted(used['plurals']):
        out.append(f'    <plurals name="{n}">\n        <item quantity="one">%d {esc(human(n).lower())}</item>\n        <item quantity="other">%d {esc(human(n).lower())}</item>\n    </plurals>')
old_arrays={}
if os.path.exists(RES+'/values/values.xml'):
    old_arrays={m.group(1):m.group(0) for m in re.finditer(r'    <string-array name="(\w+)">.*?</string-array>',open(RES+'/values/values.xml').read(),re.S)}
for n in sorted(used['array']):
    if n in old_arrays:
        out.append(old_arrays[n]); continue
    out.append(f'    <string-array name="{n}">'+''.join(f'\n        <item>{esc(human(n))} {i+1}</item>' for i in range(3))+'\n    </string-array>')
for n in sorted(used['dimen']):
    out.append(f'    <dimen name="{n}">8dp</dimen>')
for n in sorted(used['color']):
    out.append('    <color name="%s">#%02x%02x%02x</color>'%((n,)+color(n)))
for n in sorted(used['id']):
    out.append(f'    <item type="id" name="{n}"/>')
out.append('</resources>')
open(RES+'/values/values.xml','w').write('\n'.join(out)+'\n')
# ---------- attrs / styleables / styles
AFMT={'Button':{2:'integer',3:'boolean',4:'dimension',5:'dimension',6:'dimension',7:'dimension'},
      'Switch':{0:'reference',1:'reference',2:'string',3:'string',4:'reference',5:'dimension',6:'dimension',7:'dimension'},
      'TextAppearance_Switch':{7:'boolean'}}
attrpin={}
sty=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
declared=set()
for sname in sorted(used['styleable']):
    if sname not in arrs: continue
    sty.append(f'    <declare-styleable name="{sname}">')
    names={v:k[len(sname)+1:] for k,v in idx.items() if k.startswith(sname+'_') and len(k.split('_'))-len(sname.split('_'))==1 or (k.startswith(sname+'_android_') and True)}
    for i,aid in enumerate(arrs[sname]):
        an=[k for k,v in idx.items() if v==i and k.startswith(sname+'_') and (k[len(sname)+1:].count('_')==0 or k[len(sname)+1:].startswith('android_'))]
        an=an[0][len(sname)+1:]
        if an.startswith('android_'): sty.append(f'        <attr name="android:{an[8:]}"/>')
        else:
            attrpin[an]=aid
            fmt=AFMT.get(sname,{}).get(i,'reference')
            if an in declared: sty.append(f'        <attr name="{an}"/>')
            else: sty.append(f'        <attr name="{an}" format="{fmt}"/>'); declared.add(an)
    sty.append('    </declare-styleable>')
for n in sorted(used['attr']):
    if n in pins['attr'] or n in attrpin:
        attrpin.setdefault(n,pins['attr'].get(n))
        if n not in declared: sty.append(f'    <attr name="{n}" format="reference"/>'); declared.add(n)
for n in sorted(used['style']):
    parent={'Dialog':'@android:style/Theme.Dialog'}.get(n,'')
    if n.startswith('AppTheme'): parent='@android:style/Theme.Holo.NoActionBar'
    if n.startswith('TextView') or n=='Button': parent='@android:style/TextAppearance.Medium'
    sty.append(f'    <style name="{n}"'+(f' parent="{parent}"' if parent else '')+'/>')
sty.append('</resources>')
open(RES+'/values/styles.xml','w').write('\n'.join(sty)+'\n')
pins['attr']=attrpin
# ---------- public.xml
pub=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
for t in sorted(pins):
    for n in sorted(pins[t]):
        if n in used[t] or t=='attr':
            pub.append(f'    <public type="{t}" name="{n}" id="0x{pins[t][n]:08x}"/>')
pub.append('</resources>')
open(RES+'/values/public.xml','w').write('\n'.join(pub)+'\n')
# ---------- drawables, raw, anim
os.makedirs(RES+'/drawable',exist_ok=True)
for n in used['drawable']:
    if not os.path.exists(f'{RES}/drawable/{n}.png') and not os.path.exists(f'{RES}/drawable/{n}.xml'): png(f'{RES}/drawable/{n}.png',color(n))
os.makedirs(RES+'/raw',exist_ok=True)
for n in used['raw']:
    if n=='text_message':
        open(f'{RES}/raw/{n}.html','w').write('<html><body>[%text]</body></html>\n')
    elif not os.path.exists(f'{RES}/raw/{n}.wav'): tone(f'{RES}/raw/{n}.wav',n)
os.makedirs(RES+'/anim',exist_ok=True)
for n in used['anim']:
    if 'slide' in n or 'translate' in n:
        fx,tx,fy,ty='0','0','0','0'
        if 'in_left' in n: fx='-100%'
        if 'in_right' in n: fx='100%'
        if 'out_left' in n: tx='-100%'
        if 'out_right' in n: tx='100%'
        if n.endswith('down') or n.endswith('hide'): ty='100%'
        if n.endswith('up') or n.endswith('show'): fy='100%'
        a=f'<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="{fx}" android:toXDelta="{tx}" android:fromYDelta="{fy}" android:toYDelta="{ty}"/>\n'
    else:
        a='<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="0" android:toAlpha="1"/>\n'
    if not os.path.exists(f'{RES}/anim/{n}.xml'): open(f'{RES}/anim/{n}.xml','w').write('<?xml version="1.0" encoding="utf-8"?>\n'+a)
# ---------- layouts
simple={}  # simple class name -> fqn in project
for p in files:
    rel=p[len(SRC)+1:-5].replace('/','.')
    simple.setdefault(rel.rsplit('.',1)[1],[]).append(rel)
FW={'View':'View','TextView':'TextView','ImageView':'ImageView','Button':'Button','ImageButton':'ImageButton','EditText':'EditText',
    'ListView':'ListView','LinearLayout':'LinearLayout','RelativeLayout':'RelativeLayout','FrameLayout':'FrameLayout','CheckBox':'CheckBox',
    'ProgressBar':'ProgressBar','ScrollView':'ScrollView','WebView':'WebView','GridView':'GridView','Spinner':'Spinner','SeekBar':'SeekBar',
    'ToggleButton':'ToggleButton','RadioButton':'RadioButton','RadioGroup':'RadioGroup','ViewGroup':'LinearLayout','AdapterView':'ListView',
    'AbsListView':'ListView','CompoundButton':'CheckBox','ExpandableListView':'ExpandableListView','HorizontalScrollView':'HorizontalScrollView',
    'AutoCompleteTextView':'AutoCompleteTextView','ViewFlipper':'ViewFlipper','ViewSwitcher':'ViewSwitcher','TableLayout':'TableLayout',
    'TableRow':'TableRow','Gallery':'Gallery','RatingBar':'RatingBar','Chronometer':'Chronometer','SurfaceView':'SurfaceView',
    'GLSurfaceView':'android.opengl.GLSurfaceView','VideoView':'VideoView','TextSwitcher':'TextSwitcher','ViewStub':'ViewStub','Switch':'Switch',
    'CheckedTextView':'CheckedTextView','ImageSwitcher':'ImageSwitcher','ViewAnimator':'ViewAnimator','DatePicker':'DatePicker','TimePicker':'TimePicker'}
def resolve(typ,src,path):
    if '.' in typ: return typ
    m=re.search(r'import ([\w.]+\.'+re.escape(typ)+r');',src)
    if m:
        q=m.group(1)
        if q.startswith('android.widget.') or q.startswith('android.view.') or q.startswith('android.webkit.'):
            return FW.get(typ,typ)
        return q
    pkg=re.search(r'package ([\w.]+);',src).group(1)
    if pkg+'.'+typ in [x for l in simple.values() for x in l]: return pkg+'.'+typ
    return FW.get(typ)
lay=collections.defaultdict(dict)
fq_of={}
for p in files: fq_of[p]=p[len(SRC)+1:-5].replace('/','.')
by_fq={v:k for k,v in fq_of.items()}
info={}
supers={}
roots={}
layroot={}
for p,s in files.items():
    ls=set(re.findall(r'(?:Layouts|(?<![\w.])R\.layout)\.(\w+)',s))
    ids={}
    for m in re.finditer(r'(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.()]*\.)?findViewById\(\s*(?:ViewIds|(?<![\w.])R\.id)\.(\w+)\s*\)',s):
        chained=s[m.end():].lstrip().startswith('.')
        typ=resolve(m.group(1),s,p) if m.group(1) and not chained else None
        if chained and m.group(1) and m.group(1).endswith('.LayoutParams'): roots[fq_of[p]]=m.group(1).split('.')[0]
        if typ is None: typ='View'
        if ids.get(m.group(2)) in (None,'View'): ids[m.group(2)]=typ
    refs=set()
    for n in set(re.findall(r'\bnew\s+(\w+)\s*[(<]',s))|set(re.findall(r'\bextends\s+(\w+)',s)):
        q=resolve(n,s,p)
        if q in by_fq: refs.add(q)
    screen=bool(re.search(r'extends\s+\w*(Activity|ActivityBase)\b',s))
    m=re.search(r'\bclass\s+\w+(?:<[^{]*?>)?\s+extends\s+(\w+)',s)
    sup=resolve(m.group(1),s,p) if m else None
    info[fq_of[p]]=(ls,ids,refs,screen)
    supers[fq_of[p]]=sup
def put(l,ids):
    for i,t in ids.items():
        if lay[l].get(i) in (None,'View'): lay[l][i]=t
def own_layouts(fq):
    n=0
    while fq in info and n<10:
        if info[fq][0]: return info[fq][0]
        fq=supers.get(fq); n+=1
    return set()
for fq,(ls,ids,refs,screen) in info.items():
    if not ls and screen: ls=own_layouts(fq)
    for l in ls:
        put(l,ids)
        if fq in roots: layroot[l]=roots[fq]
    if not ls: continue
    # a screen's layout also holds what the classes it creates (and its superclasses) look up
    seen={fq}; todo=list(refs)
    while todo:
        c=todo.pop()
        if c in seen: continue
        seen.add(c)
        cls,cids,crefs,cscreen=info[c]
        if cscreen and not re.search(r'\bextends\s+'+c.rsplit('.',1)[1]+r'\b',files[by_fq[fq]]): continue
        if not cls or cids and not cls: pass
        for l in ls:
            if not cls: put(l,cids)
        todo+=crefs
os.makedirs(RES+'/layout',exist_ok=True)
CONTAINERS={'LinearLayout','RelativeLayout','FrameLayout','ScrollView','RadioGroup','TableLayout','TableRow','HorizontalScrollView','ViewFlipper','ViewAnimator'}
for l in used['layout']:
    root=layroot.get(l,'LinearLayout')
    x=['<?xml version="1.0" encoding="utf-8"?>','<'+root+' xmlns:android="http://schemas.android.com/apk/res/android"',
       '    android:layout_width="match_parent"','    android:layout_height="match_parent"','    android:orientation="vertical">']
    for i,t in sorted(lay.get(l,{}).items()):
        extra=''
        if t in ('TextView','Button','CheckBox','RadioButton','ToggleButton','EditText','CheckedTextView'): extra=f' android:text="@string/{i}"' if i in used['string'] else ''
        if t.endswith('EditText'): extra+=f' android:hint="{esc(human(i))}"'
        x.append(f'    <{t} android:id="@+id/{i}" android:layout_width="match_parent" android:layout_height="wrap_content"{extra}/>')
    x.append('</'+root+'>')
    if not os.path.exists(f'{RES}/layout/{l}.xml'): open(f'{RES}/layout/{l}.xml','w').write('\n'.join(x)+'\n')
print({t:len(v) for t,v in used.items()})
