/*
 * Keeps a symmetric key that is replaced on a timer and encrypts data under the current key. start
 * runs rotate once, then a Timer calls tick, and so rotate, every rotationSeconds. Each rotate
 * draws a new id and key, records them in sessions and hands the object to onRotate. decrypt finds
 * keys by id, so data from earlier rotations still decrypts.
 */
package app.session;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

import org.libsodium.jni.crypto.Random;
import org.web3j.utils.Numeric;

import xbr.network.crypto.SecretBox;

public class RotatingSession {

  public final byte[] publicKey;
  public final BigInteger secret;
  public final int rotationSeconds;

  public Timer timer;
  public String name;
  public Consumer<RotatingSession> onRotate;
  public byte[] sessionId;
  public byte[] sessionKey;
  public SecretBox box;
  public boolean running;


  public ObjectMapper mapper;

  // Every session ever issued, keyed by the hex form of its id
  public Map<String, Map<String , Object>> sessions;

  public RotatingSession(byte[] publicKey, BigInteger secret, int rotationSeconds,
                 String name, Consumer<RotatingSession> onRotate) {

    this.publicKey = publicKey;
    this.secret = secret;
    this.rotationSeconds = rotationSeconds;
    this.mapper = new ObjectMapper(new CBORFactory());
    this.onRotate = onRotate;
    this.sessions = new HashMap<>();
    this.timer = new Timer();
    this.name = name;

  }

  public static void tick(RotatingSession session) {
    session.rotate();
  }

  /**
   * Each call uses a fresh 24-byte nonce, and the packet carries the id of the key used so the
   * receiver can pick it in decrypt. box is set only by rotate, so start must run first.
   */
  public synchronized Map<String, Object> encrypt(Object data) throws JsonProcessingException {
    byte[] nonce = (new Random()).randomBytes(24);

    Map<String, Object> packet = new HashMap<>();
    packet.put("id", sessionId);
    packet.put("serializer", "cbor");
    packet.put("ciphertext", box.encrypt(nonce, mapper.writeValueAsBytes(data)));

    return packet;
  }

  public synchronized byte[] decrypt(byte[] sessionId, byte[] ciphertext) {
    // The id is hex-encoded as in rotate, so any id issued since start finds its key, not only the
    // current one.
    Map<String, Object> tempSession = sessions.get(Numeric.toHexString(sessionId));
    return new SecretBox((byte[]) tempSession.get("key")).decrypt(ciphertext);
  }

  public byte[] getPublicKey() {
    return publicKey;
  }

  public byte[] getSessionId() {
    return sessionId;
  }

  public String getName() {
    return name;
  }

  public byte[] getSecret() {
    // Left-pads the big-endian value to 32 bytes, so a small secret still yields a fixed-length
    // array.
    return Numeric.toBytesPadded(secret, 32);
  }

  public final void rotate() {

    synchronized (this) {
      sessionId = (new Random()).randomBytes(16);
      sessionKey = (new Random()).randomBytes(32);
      box = new SecretBox(sessionKey);

      Map<String, Object> tempSession = new HashMap<>();
      tempSession.put("key", sessionKey);
      tempSession.put("box", box);


      sessions.put(Numeric.toHexString(sessionId), tempSession);
    }

    // Runs after the lock is released, so other threads can encrypt while the callback runs; by
    // then the new id, key and box are all set.
    onRotate.accept(this);

  }

  public void start() {
    running = true;
    // The first key exists before start returns.
    rotate();

    // Delay and period are in milliseconds, e.g. 60 seconds gives 60000, so the first timed
    // rotation comes one period after start.
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        tick(RotatingSession.this);
      }
    }, rotationSeconds * 1000, rotationSeconds * 1000);
  }

  public void stop() {
    if (running) {
      // Stops further rotations; keys already issued stay in sessions for decrypt.
      timer.cancel();
      running = false;
    }
  }

}
