set -e
T=target C=target/classes S= P=
mkdir -p $C $T/r $T/gen
for a in $T/aar/*.aar; do
d=${a%.aar}; unzip -qo $a -d $d
[ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C
[ -d $d/res ] && S="$S -S $d/res"
[ -d $d/assets ] && S="$S -A $d/assets"
[ -s $d/R.txt ] && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/g;s/<attr format="[^"]*" name="android:/<attr name="android:/g' $T/aar/*/res/values*/*.xml
sed -i 's/"@id\//"@+id\//g' $T/aar/*/res/layout*/*.xml
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/res.apk --extra-packages ${P#:}:com.template.common:com.template.user
java -cp "$1" src/gen/Gen.java $T/gen >/dev/null
javac -d $C -cp "$1" $(find $T/r $T/gen -name '*.java')
cat > $T/Jetify.java <<'E'
import java.nio.file.*;import org.objectweb.asm.*;import org.objectweb.asm.commons.*;
class Jetify{public static void main(String[] a)throws Exception{String[]m={"v4/view/ViewPager","androidx/viewpager/widget/ViewPager","v4/app/Fragment","androidx/fragment/app/Fragment","v4/","androidx/core/","v7/widget/","androidx/recyclerview/widget/","design/widget/C","androidx/coordinatorlayout/widget/C","design/widget/","com/google/android/material/appbar/"};
var r=new Remapper(){public String map(String n){if(!Files.exists(Path.of(a[0],n+".class")))for(int i=0;i<m.length;i+=2)if(n.startsWith("android/support/"+m[i]))return m[i+1]+n.substring(16+m[i].length());return n;}};
for(var p:(Iterable<Path>)Files.walk(Path.of(a[0])).filter(f->f.toString().endsWith(".class"))::iterator){byte[]b=Files.readAllBytes(p);if(new String(b,"ISO-8859-1").contains("android/support/")){var w=new ClassWriter(0);new ClassReader(b).accept(new ClassRemapper(w,r),0);Files.write(p,w.toByteArray());}}}}
E
java -cp "$1" $T/Jetify.java $C
