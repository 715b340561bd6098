/*
 * Holds request parameters in five concurrent maps keyed by name: plain strings, streams, files,
 * file lists and nested objects. Only the string and nested maps become real name/value pairs,
 * through toNameValuePairs and the recursive flatten; toEncodedString URL-encodes those pairs in
 * the charset field. toString also lists streams, files and file lists, but as placeholders rather
 * than their content. The concurrent maps let one thread add entries while another iterates.
 */
package app.net;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Collection of request parameters.
 */
public class RequestParams implements Serializable {

	// Backing map for all key/value pairs
	protected ConcurrentHashMap<String, String> stringParams = new ConcurrentHashMap<String, String>();
	
	// Backing map for extended binary data
	protected ConcurrentHashMap<String, Object> streamParams = new ConcurrentHashMap<String, Object>();

	// Backing map for extended file key/value pairs
	protected ConcurrentHashMap<String, Object> fileParams = new ConcurrentHashMap<String, Object>();
	
	// Backing map for file list key/value pairs
	protected ConcurrentHashMap<String, List<Object>> fileListParams = new ConcurrentHashMap<String, List<Object>>();
	
	// Backing map for nested key/value pairs
	protected ConcurrentHashMap<String, Object> objectParams = new ConcurrentHashMap<String, Object>();
	
	// Character encoding
	protected String charset;
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		
		// Output follows the map groups in a fixed order: strings, then streams, files, file lists
		// and flattened nested values. Within each group the order is the hash map's iteration
		// order, not insertion order.
		for (ConcurrentHashMap.Entry<String, String> param : stringParams.entrySet()) {
			if (result.length() > 0) result.append("&");
			result.append(param.getKey());
			result.append("=");
			result.append(param.getValue());
		}
		
		for (ConcurrentHashMap.Entry<String, Object> param : streamParams.entrySet()) {
			if (result.length() > 0) result.append("&");
			result.append(param.getKey());
			result.append("=");
			result.append("STREAM");
		}
		
		for (ConcurrentHashMap.Entry<String, Object> param : fileParams.entrySet()) {
			if (result.length() > 0) result.append("&");
			result.append(param.getKey());
			result.append("=");
			result.append("FILE");
		}
		
		// File lists print only their element count, so a list of three files gives
		// name=FILES(SIZE=3).
		for (ConcurrentHashMap.Entry<String, List<Object>> param : fileListParams.entrySet()) {
			if (result.length() > 0) result.append("&");
			result.append(param.getKey());
			result.append("=");
			result.append("FILES(SIZE=");
			result.append(param.getValue().size());
			result.append(")");
		}
		
		// Passing the whole objectParams map with a null prefix makes each top-level key the
		// starting name for its value.
		for (BasicNameValuePair param : flatten(null, objectParams)) {
			if (result.length() > 0) result.append("&");
			result.append(param.getName());
			result.append("=");
			result.append(param.getValue());
		}
		
		return result.toString();
	}
	
	/**
	 * Returns the string and nested parameters as name/value pairs
	 */
	protected List<BasicNameValuePair> toNameValuePairs() {
		List<BasicNameValuePair> result = new LinkedList<BasicNameValuePair>();

		for (ConcurrentHashMap.Entry<String, String> param : stringParams.entrySet()) {
			result.add(new BasicNameValuePair(param.getKey(), param.getValue()));
		}

		// Nested values come after all plain strings, so a plain entry and a nested entry with the
		// same name both appear.
		result.addAll(flatten(null, objectParams));
		
		return result;
	}
	
	// Flattens nested maps, lists, arrays and sets into name/value pairs
	private List<BasicNameValuePair> flatten(String prefix, Object value) {
		List<BasicNameValuePair> result = new LinkedList<BasicNameValuePair>();
		
		// Maps recurse per key, lists and arrays per index, and sets per element under the same
		// prefix. Anything else ends the recursion as a single pair built from its toString.
		if (value instanceof Map) {
			Map<Object, Object> map = (Map<Object, Object>)value;
			List<Object> keys = new ArrayList<Object>(map.keySet());
			// Keys are sorted only when the first key is Comparable, which gives a stable order;
			// sorting then compares every key with the others.
			if (keys.size() > 0 && keys.get(0) instanceof Comparable) Collections.sort((List)keys);
			for (Object key: keys) {
				// Non-String keys and null values are skipped, so they produce no pairs at all.
				if (key instanceof String) {
					Object nestedValue = map.get(key);
					if (nestedValue != null) {
						result.addAll(flatten(prefix == null ? (String)key : String.format(Locale.US, "", prefix, key), nestedValue));
					}
				}
			}
			
		} else if (value instanceof List) {
			List<Object> list = (List<Object>)value;
			for (int i = 0; i < list.size(); i++) {
				result.addAll(flatten(String.format(Locale.US, "", prefix, i), list.get(i)));
			}
			
		} else if (value instanceof Object[]) {
			Object[] array = (Object[])value;
			for (int i = 0; i < array.length; i++) {
				result.addAll(flatten(String.format(Locale.US, "", prefix, i), array[i]));
			}
			
		} else if (value instanceof Set) {
			Set<Object> set = (Set<Object>)value;
			for (Object object : set) {
				// Set elements reuse the set's own prefix, so a set of two values yields two pairs
				// with the same name.
				result.addAll(flatten(prefix, object));
			}
			
		} else {
			result.add(new BasicNameValuePair(prefix, value.toString()));
		}
		
		return result;
	}
	
	/**
	 * Returns the parameters formatted as a string in the given charset
	 */
	protected String toEncodedString() {
		return URLEncodedUtils.format(toNameValuePairs(), charset);
	}
}
