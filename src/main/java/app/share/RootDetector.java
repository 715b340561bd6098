/*
 * Reports root with three checks in order and stops at the first hit: a marker in Build.TAGS, the
 * existence of any path in a fixed list, and a shell command that prints at least one line.
 * runCommand reads only the command's standard output.
 */
package app.share;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import codec.StringDecoder;

public class RootDetector {

	public static boolean isDeviceRooted() {
		// 广泛适用的检查方法(Build值)
		String buildTags = Build.TAGS;
		if (buildTags != null && buildTags.contains(StringDecoder.decode(new byte[]{}, "")))
			return true;

		// 最低检查方法(如果你对结果的精度要求比较高，尽量将此方法放到最底部)(已知文件)
		String[] paths = {
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, "") };
		try {
			for (String path : paths) {
				// A file lookup that throws is logged and ends the path check, and the command
				// check still runs.
				if (new File(path).exists())
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 命令行检查: 命令有输出即视为已root
		ArrayList<String> resultList = runCommand(new String[] { StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") });
		if (resultList != null && resultList.size() > 0)
			return true;
		return false;
	}

	/**
	 * 执行命令并且输出结果
	 */
	private static ArrayList<String> runCommand(String[] command) {
		String line = "";
		Process process = null;
		BufferedWriter writer = null;
		BufferedReader reader = null;
		ArrayList<String> output = new ArrayList<String>();
		try {
			process = Runtime.getRuntime().exec(command);
		} catch (Exception e) {
			// Null here means the command could not start, which the caller treats as no evidence
			// of root.
			return null;
		}
		writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
		reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			while ((line = reader.readLine()) != null) {
				output.add(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The process is destroyed whether reading ended at end of stream or with an
			// exception, so it does not linger.
			process.destroy();
		}
		return output;
	}
}
