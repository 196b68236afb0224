package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's data file (stubs/server/masters.txt): records by kind. */
public class Masters {

	final Map<String, List<String[]>> records = new LinkedHashMap<>();

	public Masters(Path file) throws IOException {
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			records.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
		}
	}

	/** The records of a kind whose field i (1-based after the kind) equals value. */
	public List<String[]> where(String kind, int i, String value) {
		List<String[]> rows = new ArrayList<>();
		for (String[] r : records.getOrDefault(kind, List.of())) {
			if (r[i].equals(value)) {
				rows.add(r);
			}
		}
		return rows;
	}

	/** The one record of a kind whose field i equals value, or null. */
	public String[] find(String kind, int i, String value) {
		List<String[]> rows = where(kind, i, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	public List<String[]> all(String kind) {
		return records.getOrDefault(kind, List.of());
	}

	/** The VOs of a panchayat (VOs belong to villages). */
	public List<String[]> vosOfPanchayat(String panchayatCode) {
		List<String[]> vos = new ArrayList<>();
		for (String[] village : where("village", 1, panchayatCode)) {
			vos.addAll(where("vo", 1, village[2]));
		}
		return vos;
	}

	/** The panchayat code of a VO. */
	public String panchayatOfVo(String voId) {
		return find("village", 2, find("vo", 2, voId)[1])[1];
	}

	/** The members of a VO, over its SHGs. */
	public List<String[]> membersOfVo(String voId) {
		List<String[]> members = new ArrayList<>();
		for (String[] shg : where("shg", 1, voId)) {
			members.addAll(where("member", 1, shg[2]));
		}
		return members;
	}
}
