/*
 * Runs three checks on the running process and combines them in detect. They are a class-load
 * probe, a scan of the stack of a Throwable handed to the constructor, and a scan of a per-process
 * file built from the current pid. detect uses short-circuit OR, so a hit from an earlier check
 * skips the later ones.
 */
package app.security.detect;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.security.EncodedTargets;
import app.security.common.Logger;

import app.util2.ByteDecoder;

import guard.strings.StringCipher;

public class RootDetector {
    /**
     * Its stack trace is what hasSuspiciousStackTrace inspects, so it should be created at the
     * call site being checked.
     */
    public final Throwable cause;
    public RootDetector(Throwable t){
        cause=t;
    }
    // 只有 ClassNotFoundException 以外的加载异常才视为命中
    public final boolean checkSuspectClass() {
        try {
            // A successful load or a ClassNotFoundException both give false; only another
            // exception type from the load counts as a hit.
            ClassLoader.getSystemClassLoader().loadClass(ByteDecoder.decodeToString(EncodedTargets.SUSPECT_CLASS));
        }
        catch (Exception e) {
            if (!(e instanceof ClassNotFoundException)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSuspiciousProcessEntries() {
        // Matching lines are gathered only to test whether any exist.
        final Set<String> suspicious = new HashSet<>();

        try {
            // The path joins a prefix, this process's pid and a suffix, so only the current
            // process is read; a read failure returns whatever was gathered before it.
            BufferedReader br = new BufferedReader(new FileReader(StringCipher.decrypt(new byte[]{}, new byte[]{}) + Process.myPid() + StringCipher.decrypt(new byte[]{}, new byte[]{})));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.endsWith(StringCipher.decrypt(new byte[]{}, new byte[]{})) || line.endsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.contains(StringCipher.decrypt(new byte[]{}, new byte[]{})))
                        suspicious.add(line);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return !suspicious.isEmpty();
    }
    public boolean detect(){
        return checkSuspectClass()||hasSuspiciousStackTrace()||hasSuspiciousProcessEntries();
    }

    // 出现标记帧，或预期帧不在栈底时返回 true
    public final boolean hasSuspiciousStackTrace() {
        // java_hook records a marker frame, x records any expected frame, and java_hook_pos
        // records an expected frame at the last index.
        int java_hook=0;
        boolean x=false;
        boolean java_hook_pos=false;
        try {
            StackTraceElement[] stack=cause.getStackTrace();
            if(stack!=null) {
                String s="";
                for(int i=0,e=stack.length;i<e;i++){
                    s=stack[i].toString();
                    if(s.contains(ByteDecoder.decodeToString(EncodedTargets.SUSPECT_FRAME))){
                        Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        java_hook=1;
                    }
                    if(s.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
                        // Example: with 5 frames, an expected frame at index 4 sets java_hook_pos,
                        // while a match only at index 2 leaves it false.
                        if(stack.length-1==i)
                            java_hook_pos=true;
                        x=true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debug(StringCipher.decrypt(new byte[]{}, new byte[]{})+java_hook+StringCipher.decrypt(new byte[]{}, new byte[]{})+x+StringCipher.decrypt(new byte[]{}, new byte[]{})+java_hook_pos);

        // A true result comes from a marker frame, no expected frame, or no expected frame at the
        // bottom; an empty stack or a failed read leaves x false and so returns true.
        return java_hook!=0||!x||!java_hook_pos;
    }
}
