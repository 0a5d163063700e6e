package com.ge.med.terra.tap.dm.network;

import java.util.HashMap;

/**
 * A known application entity: title, host and port; the local SCP sends C-MOVE results to them.
 */
public class AETitle {

    private final String title;
    private final String host;
    private final int port;

    public AETitle(String title, String host, int port) {
        this.title = title;
        this.host = host;
        this.port = port;
    }

    public String getTitle() {
        return title;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * @param list entries {@code TITLE=host:port} separated by commas, e.g.
     *             {@code "STORESCP=localhost:11112, ARCHIVE=pacs:104"}; null gives an empty table
     * @return title to AETitle
     */
    public static HashMap<String, AETitle> parseList(String list) {
        HashMap<String, AETitle> map = new HashMap<String, AETitle>();
        if (list == null) {
            return map;
        }
        for (String entry : list.split(",")) {
            if (entry.trim().length() == 0) {
                continue;
            }
            int eq = entry.indexOf('=');
            // The last colon splits off the port, so the host may itself hold colons: "A=h:1:104"
            // gives host "h:1", port 104.
            int colon = entry.lastIndexOf(':');
            // Fails when the title is empty, '=' is missing, or no colon follows it; a non-numeric
            // port throws NumberFormatException.
            if (eq < 1 || colon < eq) {
                throw new IllegalArgumentException("Bad AE title entry, TITLE=host:port expected: " + entry);
            }
            String title = entry.substring(0, eq).trim();
            // A repeated title replaces the earlier entry.
            map.put(title, new AETitle(title, entry.substring(eq + 1, colon).trim(),
                    Integer.parseInt(entry.substring(colon + 1).trim())));
        }
        return map;
    }

    @Override
    public String toString() {
        return title + "=" + host + ":" + port;
    }
}
