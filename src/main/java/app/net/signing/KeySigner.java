/*
 * Signs and verifies text with an asymmetric key pair, using the key and signature algorithm names
 * held in two static fields. sign encodes the content with the given charset, decodes the PKCS#8
 * private key string with Base64Codec, signs the bytes through signData, and encodes the signature
 * back to a string. verify does the reverse with an X.509 public key and verifySignature. Null or
 * empty arguments are rejected with IllegalArgumentException before any key is parsed.
 */
package app.net.signing;

import app.config.BytesHelper;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeySigner {
  /**
   * Both names are set once when the class loads. Every KeyFactory and Signature lookup below uses
   * them.
   */
  public static final String keyAlgorithm = BytesHelper.concat(new byte[0], new byte[0]);
  public static final String signAlgorithm = BytesHelper.concat(new byte[0], new byte[0]);

  static {
    BytesHelper.concat(new byte[0], new byte[0]);
  }

  public static String sign(String content,  Charset charset, String privateKey) {
      // Comparing with an empty string matches only zero-length content, so content made only of
      // whitespace is accepted.
      if (content == null ||  "".equalsIgnoreCase(content)) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
      }
    if (charset == null ) {
      throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
    }
    if (privateKey == null || "".equalsIgnoreCase(privateKey)) {
      throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
    }
    // The signer and the verifier must pass the same charset. Otherwise the same text yields
    // different bytes, and verification returns false.
    return Base64Codec.encode(signData(content.getBytes(charset), Base64Codec.decode(privateKey)));  }

  public static boolean verify(String content,Charset charset, String publicKey,String signature) {
      if (content == null || "".equalsIgnoreCase(content)) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
      }
       if (charset == null) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
       }
       if (publicKey == null || "".equalsIgnoreCase(publicKey)) {
           throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
       }
       if(signature == null || "".equalsIgnoreCase(signature)) {
           throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
       }

    // A well-formed but wrong signature returns false. A key that cannot be parsed, or an unknown
    // algorithm, throws IllegalArgumentException.
    return verifySignature(content.getBytes(charset), Base64Codec.decode(publicKey),
        Base64Codec.decode(signature));
  }

  public static boolean verifySignature(byte[] data, byte[] publicKey, byte[] signature) {
      if (data == null) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
      }
        if (publicKey == null) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
        }
          if (signature == null) {
              throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
          }
          try {
            KeyFactory factory = KeyFactory.getInstance(keyAlgorithm);
            // The decoded bytes must be a DER-encoded X.509 SubjectPublicKeyInfo; anything else
            // raises InvalidKeySpecException, which is rethrown as IllegalArgumentException.
            PublicKey pub = factory.generatePublic(new X509EncodedKeySpec(publicKey));
            Signature sig = Signature.getInstance(signAlgorithm);
            sig.initVerify(pub);
            sig.update(data);

                    return sig.verify(signature);
          } catch (NoSuchAlgorithmException e) {
          throw new IllegalArgumentException(e);
          } catch (InvalidKeyException e) {
          throw new IllegalArgumentException(e);
          } catch (InvalidKeySpecException e) {
          throw new IllegalArgumentException(e);
          }
          catch (SignatureException e) {
          // Raised when, for example, the signature bytes are malformed for the algorithm. It is
          // rethrown as IllegalStateException, unlike key errors.
          throw new IllegalStateException(e);
    }
  }

  public static byte[] signData(byte[] data, byte[] privateKey) {
      if (data == null) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
      }
       if (privateKey == null) {
          throw new IllegalArgumentException(BytesHelper.concat(new byte[0], new byte[0]));
       }
       try {
          KeyFactory factory = KeyFactory.getInstance(keyAlgorithm);
          // Expects DER-encoded PKCS#8 private key bytes.
          PrivateKey prv = factory.generatePrivate(new PKCS8EncodedKeySpec(privateKey));
          // A new Signature object is created on each call, so concurrent callers share no signing
          // state.
          Signature sig = Signature.getInstance(signAlgorithm);
          sig.initSign(prv);
          sig.update(data);
                  return(sig.sign());
       }catch (NoSuchAlgorithmException e) {
         throw new IllegalArgumentException(e);
       } catch (InvalidKeyException e) {
          throw new IllegalArgumentException(e);
       } catch (InvalidKeySpecException e) {
          throw new IllegalArgumentException(e);
       }
       catch (SignatureException e) {
          throw new IllegalStateException(e);
    }
  }
}
