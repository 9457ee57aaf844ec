/*
 * Checks whether a TLS peer's own certificate covers the host name being connected to. verify
 * first rejects any host containing a character that takes more than one UTF-8 byte, then passes
 * the first peer certificate to matchesHostname. matchesHostname picks a path by host form. IP
 * literals are compared in canonical form against IP-address subject alternative names. Other
 * names are lowercased, given a trailing dot, and compared against DNS-name entries, either
 * exactly or through one leftmost wildcard. getSubjectAltNames supplies the entries for both
 * paths, filtered by type tag.
 */
package app.security

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size

object HostnameMatcher : HostnameVerifier {

    override fun verify(host: String, session: SSLSession): Boolean {
        // Length equals UTF-8 byte size only when every character encodes to one byte, so
        // non-ASCII hosts fail before the session is touched; an SSLException while reading the
        // certificates also yields false.
        return host.length == host.utf8Size().toInt() && try {
            val peerCertificates = session.peerCertificates
            // Index 0 of an SSLSession's peer chain is the peer's own certificate, not an issuer.
            val firstCertificate = peerCertificates[0]
            val x509Certificate = firstCertificate as X509Certificate
            matchesHostname(host, x509Certificate)
        } catch (e: SSLException) {
            false
        }
    }

    fun matchesHostname(host: String, certificate: X509Certificate): Boolean {
        return if (host.canParseAsIpAddress()) {
            val normalizeHost = host.toCanonicalHost()
            // 7 = IP address entries of the subject alternative names
            val subjectAltNames = getSubjectAltNames(certificate, 7)
            // An IP host matches when an IP entry equals it after both are passed through
            // toCanonicalHost.
            subjectAltNames.isNotEmpty() && subjectAltNames.any { createName -> normalizeHost == createName.toCanonicalHost() }
        } else {
            // Lowercasing happens only for one-byte-per-character hosts, because matchesHostname
            // can be called directly without verify's check.
            val lowerHost = if (host.length == host.utf8Size().toInt()) host.lowercase(Locale.US) else host
            // 2 = DNS name entries of the subject alternative names
            val subjectAltNames = getSubjectAltNames(certificate, 2)
            
            subjectAltNames.any { pattern ->
                if (lowerHost.isEmpty() || lowerHost.startsWith(".") || lowerHost.endsWith("..")) {
                    false
                } else if (pattern.isEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) {
                    false
                } else {
                    // The trailing dot makes "example.com" and "example.com." compare equal and
                    // keeps label boundaries aligned for the wildcard suffix check.
                    val paddedHost = if (lowerHost.endsWith(".")) lowerHost else "$lowerHost."
                    val paddedPattern = if (pattern.endsWith(".")) pattern else "$pattern."
                    val lowerPattern = if (paddedPattern.length == paddedPattern.utf8Size().toInt()) paddedPattern.lowercase(Locale.US) else paddedPattern
                    
                    if (lowerPattern.contains("*")) {
                        // A wildcard is only allowed as the whole leftmost label and covers exactly one label.
                        if (!lowerPattern.startsWith("*.")) {
                            false
                        } else if (lowerPattern.indexOf('*', 1) != -1) {
                            false
                        } else if (paddedHost.length < lowerPattern.length) {
                            false
                        } else if ("*." == lowerPattern) {
                            // A bare "*." has no fixed suffix, so it would match every
                            // single-label host.
                            false
                        } else {
                            // Example: "*.example.com." gives the suffix ".example.com.", and
                            // "a.example.com." ends with it, leaving offset 1.
                            val suffix = lowerPattern.substring(1)
                            if (!paddedHost.endsWith(suffix)) {
                                false
                            } else {
                                val offset = paddedHost.length - suffix.length
                                // A dot before offset means the wildcard would span more than one
                                // label, e.g. "a.b.example.com." has offset 3 and a dot at index
                                // 1, so it is rejected.
                                if (offset > 0 && paddedHost.lastIndexOf('.', offset - 1) != -1) {
                                    false
                                } else {
                                    true
                                }
                            }
                        }
                    } else {
                        paddedHost == lowerPattern
                    }
                }
            }
        }
    }

    /**
     * Each entry from getSubjectAltNames is a list of an integer type tag followed by the value,
     * and the result is empty when the extension is absent or cannot be parsed.
     */
    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        return try {
            val allSubjectAltNames = certificate.subjectAlternativeNames
            
            if (allSubjectAltNames == null) {
                emptyList()
            } else {
                val result = mutableListOf<String>()
                val iterator = allSubjectAltNames.iterator()
                
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Entries that are null, have fewer than two elements, carry another tag or
                    // have a null value are skipped.
                    if (next != null && next.size >= 2 && next[0] == type) {
                        next[1]?.let { 
                            result.add(it as String) 
                        }
                    }
                }
                result
            }
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }
}
