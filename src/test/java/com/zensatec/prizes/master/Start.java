package com.zensatec.prizes.master;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zensatec.prizes.master.own.protocol.CocosNativeCallAndroid;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (no test): runs the app in Robolectric, then reads the game's calls from standard input, one JSON
 * array a line such as ["master_putString_master", "k", "v"], calls CocosNativeCallAndroid as the engine's bridge
 * does and prints what each call returns. The engine stand-in prints every script the app sends the game.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        @Test
        public void run() throws Exception {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    Object value = call(JsonParser.parseString(line).getAsJsonArray());
                    if (value != Void.TYPE) {
                        System.out.println(value);
                    }
                } catch (InvocationTargetException e) {
                    System.out.println(e.getCause());
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
            controller.pause().stop().destroy();
        }

        // Calls the named static method with the arguments converted to its parameter types, then lets the
        // main looper run what is due, background threads' posts and delayed tasks included.
        private static Object call(JsonArray call) throws Exception {
            String name = call.get(0).getAsString();
            for (Method method : CocosNativeCallAndroid.class.getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (!method.getName().equals(name) || types.length != call.size() - 1) {
                    continue;
                }
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = convert(call.get(i + 1), types[i]);
                }
                Object value = method.invoke(null, args);
                for (int i = 0; i < 3; i++) {
                    shadowOf(Looper.getMainLooper()).runToEndOfTasks();
                    Thread.sleep(100);
                }
                shadowOf(Looper.getMainLooper()).runToEndOfTasks();
                return method.getReturnType() == void.class ? Void.TYPE : value;
            }
            throw new NoSuchMethodException(name + " with " + (call.size() - 1) + " arguments");
        }

        private static Object convert(JsonElement value, Class<?> type) {
            if (value.isJsonNull()) {
                return null;
            } else if (type == boolean.class) {
                return value.getAsBoolean();
            } else if (type == int.class) {
                return value.getAsInt();
            } else if (type == float.class) {
                return value.getAsFloat();
            } else if (type == String.class) {
                return value.getAsString();
            }
            return value.toString();
        }
    }
}
