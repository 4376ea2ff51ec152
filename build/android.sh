#!/usr/bin/env bash
# Android build step that Maven has no plugin for, run by maven-antrun in generate-sources.
# Arguments: every AAR file of the dependency closure. It
#  - unpacks each AAR to target/aars/<name> and its classes.jar (and libs/*.jar) into target/classes
#    (test AARs such as androidx.test:monitor into target/test-classes),
#  - rewrites the android.support names of material-dialogs and materialprogressbar to androidx (jarjar),
#  - compiles src/main/res with every AAR's res using Debian's aapt v1 into target/resources.ap_ and
#    the R classes into target/generated-sources/r.
set -euo pipefail
out=${OUT:-target}
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
rules=$out/jarjar.rules
cat > "$rules" <<'EOF'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.graphics.** androidx.core.graphics.@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.** androidx.core.widget.@1
rule android.support.v4.util.SimpleArrayMap androidx.collection.SimpleArrayMap
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
rule android.support.v7.widget.*LayoutManager** androidx.recyclerview.widget.@1LayoutManager@2
rule android.support.v7.widget.** androidx.appcompat.widget.@1
EOF
res_args=() pkgs=()
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  dir=$out/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case "$name" in
      core-0.9.6.0|library-1.4.2)
        java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$rules" "$dir/classes.jar" "$dir/classes-x.jar"
        mv "$dir/classes-x.jar" "$dir/classes.jar"
        { grep -rl 'android\.support\.v7\.widget' "$dir/res" || true; } | xargs -r sed -i \
          -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g' \
          -e 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' ;;
    esac
    dest=$out/classes
    case "$aar" in */androidx/test/*) dest=$out/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
  fi
  case "$aar" in */androidx/test/*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
