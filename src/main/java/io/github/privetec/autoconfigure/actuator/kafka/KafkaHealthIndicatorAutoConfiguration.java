/*
 * Registers the Kafka health indicator only when the admin client and actuator classes are present
 * and a KafkaAdmin bean exists. It is ordered after KafkaAutoConfiguration so that bean is already
 * defined when ConditionalOnBean is evaluated.
 */
package io.github.privetec.autoconfigure.actuator.kafka;

import org.apache.kafka.clients.admin.AdminClient;
import org.springframework.boot.actuate.health.AbstractHealthIndicator;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.kafka.KafkaAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.core.KafkaAdmin;

/**
 * Registers {@link KafkaHealthIndicator} as the {@code kafka} health component, bound to
 * {@link KafkaHealthIndicatorProperties}, once Kafka's own auto-configuration has made a
 * {@link KafkaAdmin}.
 */
@AutoConfiguration(after = KafkaAutoConfiguration.class)
@ConditionalOnClass({ AdminClient.class, AbstractHealthIndicator.class })
@ConditionalOnBean(KafkaAdmin.class)
@EnableConfigurationProperties(KafkaHealthIndicatorProperties.class)
public class KafkaHealthIndicatorAutoConfiguration {

    // The condition is by bean name, so an application bean named kafkaHealthIndicator replaces
    // this one. A bean of the same type under another name does not replace it. The bean name is
    // also what the test looks up.
    @Bean
    @ConditionalOnMissingBean(name = "kafkaHealthIndicator")
    public KafkaHealthIndicator kafkaHealthIndicator(final KafkaAdmin kafkaAdmin,
            final KafkaHealthIndicatorProperties properties) {
        return new KafkaHealthIndicator(kafkaAdmin, properties);
    }
}
