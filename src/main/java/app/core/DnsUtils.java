/*
 * Inspects the active network's link properties to report its DNS servers and whether they match
 * known filtering DNS providers. getDnsInfo gathers each server address once. From API 28 it also
 * records the private DNS host name and checks it against exact names and dotted suffixes. It then
 * checks every address against a fixed address set. Any of these tests can set the flag, and none
 * clears it. isUsingFilteringDns runs the same check through the application context.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import com.renvevan.FbApplication;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DnsUtils {

    /**
     * Matched against the text from InetAddress.getHostAddress, so an entry matches only when the
     * address is written in exactly this form.
     */
    private static final Set<String> FILTERING_DNS_ADDRESSES = new HashSet<String>() {{
        add("176.103.130.130");
        add("176.103.130.131");
        add("94.140.14.14");
        add("94.140.15.15");
        add("185.228.168.9");
        add("185.228.169.9");
        add("185.228.168.168");
        add("185.228.169.168");
        add("185.228.168.10");
        add("185.228.169.11");
        add("76.76.2.0");
        add("76.76.10.0");
    }};

    /**
     * Exact names, compared with the private DNS name after it is lowercased.
     */
    private static final Set<String> FILTERING_DNS_HOSTNAMES = new HashSet<String>() {{
        add("dns.adguard.com");
        add("dns-family.adguard.com");
        add("dns-unfiltered.adguard.com");
        add("security-filter-dns.cleanbrowsing.org");
        add("family-filter-dns.cleanbrowsing.org");
        add("adult-filter-dns.cleanbrowsing.org");
        add("freedns.controld.com");
        add("p2.freedns.controld.com");
    }};

    /**
     * Each suffix begins with a dot, so it matches subdomains but not the bare name. For example,
     * abc.dns.nextdns.io matches, but dns.nextdns.io does not.
     */
    private static final Set<String> FILTERING_DNS_SUFFIXES = new HashSet<String>() {{
        add(".dns.nextdns.io");
        add(".controld.com");
        add(".rethinkdns.com");
        add(".cleanbrowsing.org");
    }};

    /**
     * Result holder filled by getDnsInfo. The defaults (an empty list, a null name and false) are
     * what a caller gets when nothing could be read.
     */
    public static class DnsInfo {
        public List<String> servers;
        public String privateDnsServerName;
        public boolean usingFilteringDns;

        public DnsInfo() {
            this.servers = new ArrayList<>();
            this.privateDnsServerName = null;
            this.usingFilteringDns = false;
        }
    }

    public static DnsInfo getDnsInfo(Context context) {
        DnsInfo result = new DnsInfo();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
                    if (linkProperties != null) {
                        List<InetAddress> dnsServers = linkProperties.getDnsServers();
                        for (InetAddress dnsAddress : dnsServers) {
                            String serverAddr = dnsAddress.getHostAddress();
                            // Skips an address already seen, so each server appears once, in
                            // first-seen order.
                            if (!result.servers.contains(serverAddr)) {
                                result.servers.add(serverAddr);
                            }
                        }
                        // getPrivateDnsServerName exists only from API 28. Below that, the name
                        // stays null and only the address check further down can set the flag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            String privateDnsServerName = linkProperties.getPrivateDnsServerName();
                            result.privateDnsServerName = privateDnsServerName;
                            if (privateDnsServerName != null && FILTERING_DNS_HOSTNAMES.contains(privateDnsServerName.toLowerCase())) {
                                result.usingFilteringDns = true;
                            } else if (privateDnsServerName != null) {
                                // Lowercases the name for each suffix in turn. A match only sets
                                // the flag, so the loop running on after a match changes nothing.
                                for (String suffix : FILTERING_DNS_SUFFIXES) {
                                    if (privateDnsServerName.toLowerCase().endsWith(suffix)) {
                                        result.usingFilteringDns = true;
                                    }
                                }
                            }
                        }
                        // Runs on every API level, after the name checks, so a matching address
                        // sets the flag even when no private DNS name is set.
                        for (String serverAddr : result.servers) {
                            if (FILTERING_DNS_ADDRESSES.contains(serverAddr)) {
                                result.usingFilteringDns = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    /**
     * Reads the network state again on each call, so the answer follows whichever network is
     * currently active.
     */
    public static boolean isUsingFilteringDns() {
        DnsInfo dnsInfo = getDnsInfo(FbApplication.getInstance().getApplicationContext());
        return dnsInfo.usingFilteringDns;
    }
}
