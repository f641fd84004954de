# Writes src/main/AndroidManifest.xml: the components among the classes that compile (those not in pom.xml's excludes).
# Usage: python3 tools/genmanifest.py
import os, re, sys
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC=ROOT+'/src/main/java'
excl=set('src/main/java/'+x for x in re.findall(r'<exclude>(.*?)</exclude>',open(ROOT+'/pom.xml').read()))
info={}
for d,_,fs in os.walk(SRC):
    for f in fs:
        if not f.endswith('.java'): continue
        p=os.path.join(d,f); rel=os.path.relpath(p,ROOT)
        s=open(p,encoding='utf-8',errors='replace').read()
        s2=re.sub(r'/\*.*?\*/','',s,flags=re.S)
        m=re.search(r'^public\s+((?:abstract\s+|final\s+)*)class\s+(\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)',s2,re.M)
        fq=os.path.relpath(p,SRC)[:-5].replace('/','.')
        info[fq]=dict(abstract=bool(m and 'abstract' in m.group(1)),sup=m.group(3) if m else None,src=s2,compiled=rel not in excl)
simple={}
for fq in info: simple.setdefault(fq.rsplit('.',1)[1],[]).append(fq)
BASE={'Activity':'activity','ListActivity':'activity','PreferenceActivity':'activity','FragmentActivity':'activity','TabActivity':'activity',
      'Service':'service','IntentService':'service','BroadcastReceiver':'receiver','Application':'application'}
def kind(fq,seen=0):
    sup=info[fq]['sup']
    if not sup or seen>20: return None
    sn=sup.rsplit('.',1)[-1]
    # resolve project class
    pkg=fq.rsplit('.',1)[0]
    m=re.search(r'import ([\w.]+\.'+sn+');',info[fq]['src'])
    cand=m.group(1) if m else (pkg+'.'+sn)
    if cand in info: return kind(cand,seen+1)
    if sn in BASE and (not m or m.group(1).startswith('android.')): return BASE[sn]
    return None
allsrc='\n'.join(v['src'] for v in info.values())
comps={'activity':[],'service':[],'receiver':[],'application':[]}
for fq,v in sorted(info.items()):
    if not v['compiled'] or v['abstract']: continue
    k=kind(fq)
    if not k: continue
    sn=fq.rsplit('.',1)[1]
    if k in ('receiver',) and not re.search(r'\b'+sn+r'\.class\b',allsrc) and re.search(r'\bnew\s+'+sn+r'\b',allsrc): continue
    comps[k].append(fq)
print(comps,file=sys.stderr)
PERMS=['android.permission.'+p for p in 'ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION INTERNET ACCESS_NETWORK_STATE WAKE_LOCK READ_PHONE_STATE SYSTEM_ALERT_WINDOW BLUETOOTH WRITE_EXTERNAL_STORAGE ACCESS_WIFI_STATE MODIFY_AUDIO_SETTINGS'.split()]
PKG='pl.lorletix.yanosik.mobi.android.flotis'
L=['<?xml version="1.0" encoding="utf-8"?>',
'<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
f'    package="{PKG}"','    android:versionCode="1"','    android:versionName="1.0">','',
'    <uses-sdk android:minSdkVersion="16" android:targetSdkVersion="30"/>','']
for perm in PERMS:
    L.append(f'    <uses-permission android:name="{perm}"/>')
app=PKG+'.FlotisApp'
appattr=f'\n        android:name="{app}"' if app in comps['application'] else ''
L+=['',f'    <application{appattr}','        android:label="@string/app_name"','        android:theme="@style/AppTheme">']
launcher=PKG+'.FlotisActivity'
for a in comps['activity']:
    if a==launcher:
        L+=[f'        <activity android:name="{a}" android:exported="true">','            <intent-filter>',
            '                <action android:name="android.intent.action.MAIN"/>','                <category android:name="android.intent.category.LAUNCHER"/>',
            '            </intent-filter>','        </activity>']
    else: L.append(f'        <activity android:name="{a}"/>')
# what the code sends to a component by action, and the services other apps bind
FILTERS={'pl.lorletix.yanosik.mobi.android.common.SntpTimeReceiver':['pl.lorletix.yanosik.mobi.android.SNTP_TIME']}
EXPORTED={'pl.lorletix.yanosik.mobi.android.common.services.gear.GearProviderService'}
for s in comps['service']: L.append(f'        <service android:name="{s}"'+(' android:exported="true"' if s in EXPORTED else '')+'/>')
for r in comps['receiver']:
    if r in FILTERS:
        L+=[f'        <receiver android:name="{r}" android:exported="false">','            <intent-filter>']
        L+=[f'                <action android:name="{a}"/>' for a in FILTERS[r]]
        L+=['            </intent-filter>','        </receiver>']
    else: L.append(f'        <receiver android:name="{r}"/>')
L+=['    </application>','</manifest>']
open(ROOT+'/src/main/AndroidManifest.xml','w').write('\n'.join(L)+'\n')
